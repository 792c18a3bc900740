package app.chat.room

import com.common.randomchat.model.ChatMessage

internal class LinkClickAction(private val owner: ChatAdapter, private val message: ChatMessage, private val position: Int) : () -> Unit {
    override fun invoke() {
        // Failed messages are removed and passed to onMessageReceived rather than opened.
        if (message.isSentFailed) {
            owner.messages?.removeAt(position - 1)
            owner.notifyDataSetChanged()
            owner.listener?.onMessageReceived(message)
            return
        }

        if (owner.isExpired(message))
            return

        // Messages without a content URL are ignored.
        val url = message.contentUrl ?: return

        owner.listener?.onFriendRequest(url)
    }
}
