/*
 * Error consumer that reports the given message as not sent to the presenter's view, skipping the
 * report when no view is attached.
 */
package app.chat.room

import com.common.randomchat.model.SimpleMessage
import io.reactivex.functions.Consumer

class SendFailureConsumer(
    private val presenter: ChatPresenterImpl,
    private val message: SimpleMessage
) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        val v = presenter.view
        if (v != null) {
            v.onMessageSent(message, false)
        }
    }
}
