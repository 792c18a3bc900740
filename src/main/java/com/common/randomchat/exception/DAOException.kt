/*
 * Declares an unchecked exception that wraps the given throwable as its cause.
 */
package com.common.randomchat.exception

class DAOException(throwable: Throwable) : RuntimeException(throwable)
