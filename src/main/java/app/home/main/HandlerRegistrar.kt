/*
 * Stateless callback setup for the ad-click request: completion does nothing, API errors go to
 * IgnoreAdClickApiError and throwables go to IgnoreAdClickThrowable.
 */
package app.home.main

import com.common.randomchat.api.CompleteCallbackBuilder

internal object HandlerRegistrar : (CompleteCallbackBuilder) -> Unit {
    override fun invoke(builder: CompleteCallbackBuilder) {
        registerHandlers(builder)
    }

    private fun registerHandlers(builder: CompleteCallbackBuilder) {
        builder.onComplete(NoOpAction)
        builder.onApiError(IgnoreAdClickApiError)
        builder.onThrowable(IgnoreAdClickThrowable)
    }
}
