/*
 * On an API error, reports the owner's message as not sent and returns true.
 */
package app.chat.room

import com.common.randomchat.model.ApiError

internal class SendApiErrorHandler(private val owner: SendMessageConfigurerRetry) : (ApiError?) -> Boolean {
    override fun invoke(e: ApiError?): Boolean {
        owner.chatSession.view?.onMessageSent(owner.message, false)
        return true
    }
}
