/*
 * Wraps a recovery code to send, which may be null.
 */
package com.common.randomchat.model

class RequestRecovery(val code: String?)
