/*
 * Holds the presenter and the message text for ReconnectSentAction and registers it for
 * completion. API errors show the retry-send toast.
 */
package app.chat.room

import com.common.randomchat.api.CompleteCallbackBuilder

class SendMessageRegistrar(val presenter: ChatPresenterImpl, val text: String) {

    fun registerSendHandlers(builder: CompleteCallbackBuilder) {
        builder.onComplete(ReconnectSentAction(parent = this))
        builder.onApiError(ShowRetryErrorAction::showRetryError)
    }
}
