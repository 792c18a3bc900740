/*
 * Handles a tap on a video message: failed sends are retried, expired ones are ignored, and the
 * rest go to a video viewer app.
 */
package app.chat.room

import android.content.Intent
import android.net.Uri
import com.common.randomchat.model.ChatMessage

internal class VideoClickAction(private val owner: ChatAdapter, private val message: ChatMessage, private val position: Int) : () -> Unit {
    override fun invoke() {
        // A failed message is removed and passed to retryMessage instead of being played.
        if (message.isSentFailed) {
            owner.messages?.removeAt(position - 1)
            owner.notifyDataSetChanged()
            owner.listener?.retryMessage(message)
            return
        }

        if (owner.isExpired(message))
            return

        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(Uri.parse(message.contentUrl), "video/*")

        owner.context.startActivity(intent)
    }
}
