/*
 * A callback bound to one adapter and one message that passes the message to the adapter
 * listener's copyMessageText.
 */
package app.chat.room

import com.common.randomchat.model.ChatMessage

internal class CopyTextAction(private val owner: ChatAdapter, private val message: ChatMessage) : () -> Unit {
    override fun invoke() {
        // Only YouText messages reach copyMessageText; other types are ignored.
        if (owner.listener != null && message.messageType == ChatMessage.MessageType.YouText) {
            owner.listener?.copyMessageText(message)
        }
    }
}
