package app.chat.room

import com.common.randomchat.model.ApiError

class BlockErrorHandler(private val parent: BlockRegistrar) {

    /**
     * Any API error, even null, reports the disconnect failed and returns true.
     */
    fun disableBlockOnError(error: ApiError?): Boolean {
        (parent.presenter.view as ChatView?)?.onSendResult(false)
        return true
    }
}
