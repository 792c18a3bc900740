package app.callback

import android.net.Uri
import com.common.randomchat.model.ChatMessage

/**
 * Callbacks for chat events; every argument except in onReset may be null.
 */
interface ChatEventListener {
    fun onUriReceived(videoUri: Uri?)
    fun onMessageReceived(message: ChatMessage?)
    fun onMessageSent(message: ChatMessage?)
    fun onFriendRequest(userId: String?)
    fun onChatEnded(userId: String?)
    fun onReset()
}
