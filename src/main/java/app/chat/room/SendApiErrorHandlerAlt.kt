/*
 * Any API error, even a null one, marks the session message as failed on the presenter's view;
 * returns true.
 */
package app.chat.room

import com.common.randomchat.model.ApiError

internal class SendApiErrorHandlerAlt(private val owner: SendMessageConfigurerAlt) : (ApiError?) -> Boolean {
    override fun invoke(e: ApiError?): Boolean {
        owner.chatSession.presenter.view?.onMessageSent(owner.chatSession.message, false)
        return true
    }
}
