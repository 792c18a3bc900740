/*
 * Sets up a callback builder so that completion runs ClearFirstMessageAction, API errors go to
 * NullApiErrorPredicate and throwables go to AlwaysTruePredicate.
 */
package app.chat.room

import com.common.randomchat.api.CompleteCallbackBuilder

object ChatEventRegistrar {

    fun registerEventHandlers(builder: CompleteCallbackBuilder) {
        builder.onComplete(ClearFirstMessageAction)
        builder.onApiError(NullApiErrorPredicate)
        builder.onThrowable(AlwaysTruePredicate)
    }
}
