/*
 * Click listener for one image message in the chat adapter; a click on a message that has not
 * expired passes its content URL to the listener's openPhotoUrl.
 */
package app.chat.room

import com.common.randomchat.model.ChatMessage

internal class ImageUrlClickListener(private val owner: ChatAdapter, private val message: ChatMessage) : android.view.View.OnClickListener {
    override fun onClick(v: android.view.View?) {
        // Expired messages and messages without a content URL trigger no callback.
        if (owner.isExpired(message))
            return

        owner.listener?.openPhotoUrl(message.contentUrl ?: return)
    }
}
