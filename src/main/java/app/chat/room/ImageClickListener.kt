/*
 * Handles taps on an image message: failed sends go back for a retry, and the others open their
 * image through the listener.
 */
package app.chat.room

import com.common.randomchat.model.ChatMessage

internal class ImageClickListener(private val owner: ChatAdapter, private val message: ChatMessage, private val position: Int) : android.view.View.OnClickListener {
    override fun onClick(v: android.view.View?) {
        // Tapping a failed image removes it and passes it to retryMessage.
        if (message.isSentFailed) {
            // The index is position minus one, so adapter position 3 removes messages[2].
            owner.messages?.removeAt(position - 1)
            owner.notifyDataSetChanged()
            owner.listener?.retryMessage(message)
            return
        }

        owner.listener?.openPhotoUri(message.imageUri ?: return)
    }
}
