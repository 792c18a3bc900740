/*
 * On a bot-check API error, including a null one, marks any attached view unverified and returns
 * true.
 */
package app.random.presenter

import com.common.randomchat.model.ApiError

internal class VerifyFailureHandler(private val parent: BotCheckSubscriber) : (ApiError?) -> Boolean {

    override fun invoke(apiError: ApiError?): Boolean {
        parent.presenter.view?.setVerified(false)
        return true
    }
}
