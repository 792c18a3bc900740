package com.common.randomchat.model

/**
 * Answer of /v1/secure: the key that becomes the chat session's user id.
 */
class SecureResponse(val key: String?)
