package app.chat.room

import com.common.randomchat.api.CompleteCallbackBuilder

class BlockRegistrar(val presenter: ChatPresenter2) {

    fun registerBlockHandlers(builder: CompleteCallbackBuilder) {
        // Completion reports the disconnect done; both error paths report it failed.
        builder.onComplete(EnableBlockAction(parent = this))
        builder.onApiError(BlockErrorHandler(parent = this)::disableBlockOnError)
        builder.onThrowable(BlockErrorLogger(parent = this))
    }
}
