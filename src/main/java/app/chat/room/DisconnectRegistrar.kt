/*
 * Attaches the three outcome handlers of a disconnect request to a CompleteCallbackBuilder; each
 * handler keeps this registrar to reach presenter.view when it fires.
 */
package app.chat.room

import com.common.randomchat.api.CompleteCallbackBuilder

class DisconnectRegistrar(val presenter: ChatPresenterImpl) {

    fun registerDisconnectHandlers(builder: CompleteCallbackBuilder) {
        // Completion reports the disconnect done; both error paths report it failed.
        builder.onComplete(DisconnectDoneAction(parent = this))
        builder.onApiError(DisconnectApiErrorHandler(parent = this)::reportFailed)
        builder.onThrowable(DisconnectErrorHandler(parent = this))
    }
}
