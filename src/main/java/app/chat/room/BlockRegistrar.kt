package app.chat.room

import com.common.randomchat.api.CompleteCallbackBuilder

class BlockRegistrar(val presenter: ChatPresenter2) {

    fun registerBlockHandlers(builder: CompleteCallbackBuilder) {
        // Block is enabled only on completion; both error paths disable it.
        builder.onComplete(EnableBlockAction(parent = this))
        builder.onApiError(BlockErrorHandler(parent = this)::disableBlockOnError)
        builder.onThrowable(BlockErrorLogger(parent = this))
    }
}
