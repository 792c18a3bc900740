/*
 * API-error handler for a friend request call that reports failure to the view of the registrar's
 * presenter.
 */
package app.chat.room

import com.common.randomchat.model.ApiError

class FriendRequestApiErrorHandler(private val parent: FriendRequestRegistrar) {

    /**
     * Reports the friend request failed for any API error, even null, and always returns true.
     */
    fun reportFailed(error: ApiError?): Boolean {
        parent.presenter.view?.onFriendRequestResult(false)
        return true
    }
}
