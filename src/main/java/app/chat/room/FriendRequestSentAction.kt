/*
 * Completion callback for a friend request that tells the presenter's view the request succeeded.
 */
package app.chat.room

class FriendRequestSentAction(private val parent: FriendRequestRegistrar) : () -> Unit {

    override fun invoke() {
        reportSent()
    }

    /**
     * Reports the friend request sent; skipped when the view is null.
     */
    private fun reportSent() {
        parent.presenter.view?.onFriendRequestResult(true)
    }
}
