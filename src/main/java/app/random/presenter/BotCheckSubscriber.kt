/*
 * Routes a bot-check outcome to the presenter's view. Completion marks it verified, and an API
 * error or throwable marks it unverified. Each handler receives this object and reaches the
 * presenter through its public field.
 */
package app.random.presenter

import com.common.randomchat.api.CompleteCallbackBuilder

internal class BotCheckSubscriber(val presenter: RandomPresenter<*>) : (CompleteCallbackBuilder) -> Unit {

    override fun invoke(callbackBuilder: CompleteCallbackBuilder) {
        callbackBuilder.onComplete(VerifySuccessAction(this))
        callbackBuilder.onApiError(VerifyFailureHandler(this))
        callbackBuilder.onThrowable(VerifyErrorHandler(this))
    }
}
