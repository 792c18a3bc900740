/*
 * Click callback for one voice message in the chat adapter: a failed message is removed from the
 * list and retried, an expired one is ignored, and any other plays its content URL.
 */
package app.chat.room

import com.common.randomchat.model.ChatMessage

internal class VoiceClickAction(private val owner: ChatAdapter, private val message: ChatMessage, private val position: Int) : () -> Unit {
    override fun invoke() {
        // Failed messages are removed and passed to retryMessage rather than opened.
        if (message.isSentFailed) {
            owner.messages?.removeAt(position - 1)
            // The whole list is redrawn after the removal, before the listener retries the
            // message.
            owner.notifyDataSetChanged()
            owner.listener?.retryMessage(message)
            return
        }

        if (owner.isExpired(message))
            return

        // Messages without a content URL are ignored.
        val url = message.contentUrl ?: return

        owner.listener?.playVoice(url)
    }
}
