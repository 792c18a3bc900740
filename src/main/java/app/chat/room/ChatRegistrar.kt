/*
 * Holds the presenter so that a RefreshAction can reach it. Once registered, completion on the
 * builder calls presenter.fetchUser().
 */
package app.chat.room

import com.common.randomchat.api.CompleteCallbackBuilder

class ChatRegistrar(val presenter: ChatPresenterImpl) {

    fun registerRefreshHandlers(builder: CompleteCallbackBuilder) {
        builder.onComplete(RefreshAction(parent = this))
    }
}
