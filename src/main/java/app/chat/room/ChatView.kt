/*
 * Callbacks through which the chat presenter reports refreshes, reconnect and sent messages,
 * disconnect and friend-request outcomes, and friend changes back to the screen.
 */
package app.chat.room

import app.presenter.base.MvpView
import com.common.randomchat.model.SimpleMessage

interface ChatView : MvpView {
    fun onRefresh()
    fun onReconnectSent(simpleMessage: SimpleMessage)
    fun onMessageSent(message: SimpleMessage, success: Boolean)
    fun onDisconnectResult(success: Boolean)
    fun onFriendRequestResult(success: Boolean)
    fun updateFriendViews()
}
