/*
 * Wraps a single recovery code string.
 */
package com.common.randomchat.model

class RecoveryCode(val code: String)
