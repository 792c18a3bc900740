/*
 * Wires the completion, API-error and throwable callbacks to handlers that report the
 * VideoUploadConsumer's message as sent or failed.
 */
package app.chat.room

import com.common.randomchat.api.CompleteCallbackBuilder

internal class SendMessageConfigurerAlt(val chatSession: VideoUploadConsumer) : (CompleteCallbackBuilder) -> Unit {
    override fun invoke(builder: CompleteCallbackBuilder) {
        builder.onComplete(MessageStatusAction(this))
        builder.onApiError(SendApiErrorHandlerAlt(this))
        builder.onThrowable(SendThrowableHandlerAlt(this))
    }
}
