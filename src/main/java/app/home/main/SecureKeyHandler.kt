package app.home.main

import app.chat.roomcache.ChatSessionManager
import com.common.randomchat.model.SecureResponse

object SecureKeyHandler : (SecureResponse) -> Unit{
    override fun invoke(p1: SecureResponse) {
        // The returned key becomes the chat session's userId.
        ChatSessionManager.userId = p1.key
    }
}
