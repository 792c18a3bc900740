/*
 * Configures a completion callback builder for the disconnect call: nothing happens on completion,
 * and every API error or throwable gets true back.
 */
package app.random.presenter

import com.common.randomchat.api.CompleteCallbackBuilder

internal object BotCheckConfigurer : (CompleteCallbackBuilder) -> Unit {

    override fun invoke(callbackBuilder: CompleteCallbackBuilder) {
        callbackBuilder.onComplete(NoOpAction)
        callbackBuilder.onApiError(TrueApiErrorPredicate)
        callbackBuilder.onThrowable(TrueThrowablePredicate)
    }
}
