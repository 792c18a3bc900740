/*
 * For a failed message with a listener present, it removes the message at position - 1, refreshes
 * the adapter and asks the listener to retry.
 */
package app.chat.room

import com.common.randomchat.model.ChatMessage

internal class RetrySendAction(private val owner: ChatAdapter, private val message: ChatMessage, private val position: Int) : () -> Unit {
    override fun invoke() {
        if (message.isSentFailed && owner.listener != null) {
            owner.messages?.removeAt(position - 1)
            owner.notifyDataSetChanged()
            owner.listener?.retryMessage(message)
        }
    }
}
