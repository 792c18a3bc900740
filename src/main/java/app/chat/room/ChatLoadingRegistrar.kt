package app.chat.room

import com.common.randomchat.api.CompleteCallbackBuilder

class ChatLoadingRegistrar(val presenter: ChatPresenter2) {

    fun registerHandlers(builder: CompleteCallbackBuilder) {
        // Completion reports the friend request sent; either error path reports it failed.
        builder.onComplete(ShowLoadingAction(parent = this))
        builder.onApiError(HideLoadingOnApiError(parent = this)::hideLoadingOnError)
        builder.onThrowable(HideLoadingOnErrorHandler(parent = this))
    }
}
