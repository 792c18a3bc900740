package app.chat.room

import com.common.randomchat.model.ApiError

class HideLoadingOnApiError(private val parent: ChatLoadingRegistrar) {

    /**
     * Reports the friend request failed for any API error, even null, and always returns true.
     */
    fun hideLoadingOnError(error: ApiError?): Boolean {
        (parent.presenter.view as ChatView?)?.onFriendRequestResult(false)
        return true
    }
}
