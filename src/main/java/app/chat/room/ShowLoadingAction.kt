package app.chat.room

class ShowLoadingAction(private val parent: ChatLoadingRegistrar) : () -> Unit {

    override fun invoke() {
        showLoading()
    }

    /**
     * Reports the friend request sent; skipped when the view is null, and a non-null view must be a
     * ChatView.
     */
    private fun showLoading() {
        (parent.presenter.view as ChatView?)?.onFriendRequestResult(true)
    }
}
