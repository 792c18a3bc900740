package app.callback

import android.net.Uri
import com.common.randomchat.model.ChatMessage

/**
 * Callbacks for chat events; only the messages passed to onMessageReceived and onMessageSent may
 * be null.
 */
interface ChatEventListener {
    fun onUriReceived(videoUri: Uri)
    fun onMessageReceived(message: ChatMessage?)
    fun onMessageSent(message: ChatMessage?)
    fun onFriendRequest(userId: String)
    fun onChatEnded(userId: String)
    fun onReset()
}
