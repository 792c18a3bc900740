package app.callback

import android.net.Uri
import com.common.randomchat.model.ChatMessage

/**
 * Callbacks for taps on chat rows; only the messages passed to retryMessage and copyMessageText may
 * be null.
 */
interface ChatEventListener {
    fun openPhotoUri(uri: Uri)
    fun retryMessage(message: ChatMessage?)
    fun copyMessageText(message: ChatMessage?)
    fun playVoice(url: String)
    fun openPhotoUrl(url: String)
    fun requestReconnect()
}
