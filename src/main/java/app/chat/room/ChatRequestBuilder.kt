/*
 * Callback setup for chat requests: the completion hook does nothing, and the API-error and
 * throwable hooks only return true.
 */
package app.chat.room

import com.common.randomchat.api.CompleteCallbackBuilder

object ChatRequestBuilder : (CompleteCallbackBuilder) -> Unit {
    override fun invoke(receiver: CompleteCallbackBuilder) {
        buildChatRequests(receiver)
    }

    fun buildChatRequests(receiver: CompleteCallbackBuilder) {
        receiver.onComplete {
        }
        receiver.onApiError { true }
        receiver.onThrowable { true }
    }
}
