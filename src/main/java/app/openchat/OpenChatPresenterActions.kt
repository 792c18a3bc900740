/*
 * Presenter operations that the open-chat screens call; the report and send dialogs reach
 * reportOpenChat and sendMessage through fragment.presenter.
 */
package app.openchat

import app.presenter.base.MvpView
import app.presenter.base.Presenter
import com.common.randomchat.model.OpenChat

interface OpenChatPresenterActions<V: MvpView>: Presenter<V> {

    fun loadCountries(update: Boolean)
    fun loadOpenChats(endTime: Long?)
    fun reportOpenChat(openChat: OpenChat, category: Int, content: String?)
    fun sendMessage(openChat: OpenChat, message: String)

}
