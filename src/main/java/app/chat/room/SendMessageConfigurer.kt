/*
 * Wires a send request's callbacks: completion goes to SuccessCallbackAction, API errors to
 * FailureCallbackAction and throwables to SendErrorHandler, and each one holds this configurer.
 */
package app.chat.room

import com.common.randomchat.api.CompleteCallbackBuilder
import com.common.randomchat.model.SimpleMessage

class SendMessageConfigurer(val chatSession: ChatPresenterImpl, val message: SimpleMessage) : (CompleteCallbackBuilder) -> Unit {
    override fun invoke(builder: CompleteCallbackBuilder) {
        builder.onComplete(SuccessCallbackAction(this))
        builder.onApiError(FailureCallbackAction(this))
        builder.onThrowable(SendErrorHandler(this))
    }
}
