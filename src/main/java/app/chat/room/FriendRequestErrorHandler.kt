/*
 * Throwable handler for a friend request call, registered by FriendRequestRegistrar, that reports
 * failure to the presenter's view.
 */
package app.chat.room

class FriendRequestErrorHandler(private val parent: FriendRequestRegistrar) : (Throwable) -> Boolean {

    /**
     * Reports the friend request failed for any throwable and always returns true.
     */
    override fun invoke(throwable: Throwable): Boolean {
        parent.presenter.view?.onFriendRequestResult(false)
        return true
    }
}
