/*
 * Holds a chat's first message, whether an image was sent, and a user id.
 */
package com.common.randomchat.model

class ReportMacro(
    private val chatFirstMessage: String?,
    private val isImageSend: Boolean?, userId: String
) {
    private val userId: String

    init {
        this.userId = userId
    }
}
