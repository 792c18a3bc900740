/*
 * Holds one message's type, text and position, created either empty or with all three set.
 */
package com.common.randomchat.model

class SimpleMessage {
    enum class ChatMessageType {
        Text, Image, Audio, Video
    }

    var chatMessageType: ChatMessageType? = null

    var text: String? = null

    var position = 0

    /**
     * Leaves chatMessageType and text null and position at 0.
     */
    constructor()

    constructor(chatMessageType: ChatMessageType, position: Int, text: String?) {
        this.chatMessageType = chatMessageType
        this.position = position
        this.text = text
    }
}
