package app.chat.room

import com.common.randomchat.api.CompleteCallbackBuilder

class ChatLoadingRegistrar(val presenter: ChatPresenter2) {

    fun registerHandlers(builder: CompleteCallbackBuilder) {
        // Loading turns on at completion; either error path turns it off again.
        builder.onComplete(ShowLoadingAction(parent = this))
        builder.onApiError(HideLoadingOnApiError(parent = this)::hideLoadingOnError)
        builder.onThrowable(HideLoadingOnErrorHandler(parent = this))
    }
}
