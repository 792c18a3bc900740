package app.chat.room

class HideLoadingOnErrorHandler(private val parent: ChatLoadingRegistrar) : (Throwable) -> Boolean {

    /**
     * Reports the friend request failed for any throwable and always returns true.
     */
    override fun invoke(p1: Throwable): Boolean {
        (parent.presenter.view as ChatView?)?.onFriendRequestResult(false)
        return true
    }
}
