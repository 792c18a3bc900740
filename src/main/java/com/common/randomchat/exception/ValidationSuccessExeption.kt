/*
 * Declares an unchecked exception that carries no message or cause.
 */
package com.common.randomchat.exception

class ValidationSuccessExeption : RuntimeException()
