/*
 * Copies the key from a secure response into ChatSessionManager.userId.
 */
package app.home.main

import app.chat.roomcache.ChatSessionManager
import com.common.randomchat.model.SecureResponse

object SecureKeyHandler : (SecureResponse) -> Unit{
    override fun invoke(response: SecureResponse) {
        ChatSessionManager.userId = response.key
    }
}
