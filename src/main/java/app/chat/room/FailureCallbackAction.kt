/*
 * Reports a failed send of the holder's message to the session's ChatView, when that view is
 * non-null.
 */
package app.chat.room

import com.common.randomchat.model.ApiError

class FailureCallbackAction(private val holder: SendMessageConfigurer) : Function1<ApiError?, Boolean> {
    fun handleError(error: ApiError?): Boolean {
        val view = holder.chatSession.view as ChatView?
        view?.onMessageSent(holder.message, false)
        // Always returns true; the error itself is never read.
        return true
    }

    override fun invoke(error: ApiError?): Boolean {
        return handleError(error)
    }
}
