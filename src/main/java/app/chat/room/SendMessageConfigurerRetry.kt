/*
 * Registers three callbacks that report the message's send result to the presenter's view: success
 * on completion, failure on an API error or a throwable.
 */
package app.chat.room

import com.common.randomchat.api.CompleteCallbackBuilder
import com.common.randomchat.model.SimpleMessage

internal class SendMessageConfigurerRetry(val chatSession: ChatPresenterImpl, val message: SimpleMessage) : (CompleteCallbackBuilder) -> Unit {
    override fun invoke(builder: CompleteCallbackBuilder) {
        builder.onComplete(MessageSentStatusAction(this))
        builder.onApiError(SendApiErrorHandler(this))
        builder.onThrowable(SendThrowableHandler(this))
    }
}
