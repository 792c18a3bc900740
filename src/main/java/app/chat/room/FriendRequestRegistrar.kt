/*
 * Attaches success, API-error and throwable handlers for a friend request to a
 * CompleteCallbackBuilder; each handler reaches presenter.view through this registrar when it
 * runs.
 */
package app.chat.room

import com.common.randomchat.api.CompleteCallbackBuilder

class FriendRequestRegistrar(val presenter: ChatPresenterImpl) {

    fun registerHandlers(builder: CompleteCallbackBuilder) {
        // Completion reports the friend request sent; either error path reports it failed.
        builder.onComplete(FriendRequestSentAction(parent = this))
        builder.onApiError(FriendRequestApiErrorHandler(parent = this)::reportFailed)
        builder.onThrowable(FriendRequestErrorHandler(parent = this))
    }
}
