/*
 * Callback setup that reports a retried message's outcome to the presenter's view: completion
 * reports it as sent, while an API error or a throwable reports it as failed and returns true.
 * Each hook leaves the view alone when the presenter has no view attached.
 */
package app.chat.room

import com.common.randomchat.api.CompleteCallbackBuilder
import com.common.randomchat.model.SimpleMessage

class RetryMessageBuilder(
    private val presenter: ChatPresenterImpl,
    private val message: SimpleMessage
) : (CompleteCallbackBuilder) -> Unit {
    override fun invoke(receiver: CompleteCallbackBuilder) {
        buildRetry(receiver)
    }

    fun buildRetry(receiver: CompleteCallbackBuilder) {
        receiver.onComplete {
            val view = presenter.view
            if (view != null) {
                view.onMessageSent(message, true)
            }
        }
        receiver.onApiError {
            val view = presenter.view
            if (view != null) {
                view.onMessageSent(message, false)
            }
            true
        }
        receiver.onThrowable {
            val view = presenter.view
            if (view != null) {
                view.onMessageSent(message, false)
            }
            true
        }
    }
}
