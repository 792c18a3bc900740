/*
 * Configures the callbacks for the point-consumption request. On completion,
 * ConsumePointCompleteAction clears the pending amount and refetches the user through the
 * presenter held here. API errors go to IgnoreConsumePointApiError and throwables go to
 * ThrowableFilter.
 */
package app.home.main

import com.common.randomchat.api.CompleteCallbackBuilder

internal class ConsumePointHandlers(val presenter: HomePresenter<*>) : (CompleteCallbackBuilder) -> Unit {
    override fun invoke(builder: CompleteCallbackBuilder) {
        registerHandlers(builder)
    }

    private fun registerHandlers(builder: CompleteCallbackBuilder) {
        builder.onComplete(ConsumePointCompleteAction(this))
        builder.onApiError(IgnoreConsumePointApiError)
        builder.onThrowable(ThrowableFilter)
    }
}
