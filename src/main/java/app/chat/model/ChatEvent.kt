/*
 * Bundles a chat message with its partner id, chat id and change kind; chatId and mode are
 * private, so only partnerId and chatMessage can be read from outside.
 */
package app.chat.model

import com.common.randomchat.model.ChatMessage

class ChatEvent(
        private val chatId: Long,
        val partnerId: String,
        val chatMessage: ChatMessage,
        private var mode: ChangeType
) {

    enum class ChangeType {
        Update,
        Remove,
        Insert
    }
}
