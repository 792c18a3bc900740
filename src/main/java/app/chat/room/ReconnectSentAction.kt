/*
 * Completion callback for a reconnect message send: it builds a text SimpleMessage from the
 * registrar's text, passes it to the view, shows a success toast and charges points.
 */
package app.chat.room

import com.common.randomchat.model.PointProperties
import com.common.randomchat.model.PointProperty
import com.common.randomchat.model.SimpleMessage
import app.base.StringIds
import app.util.ToastHelper

class ReconnectSentAction(private val parent: SendMessageRegistrar) : () -> Unit {

    override fun invoke() {
        reportSent()
    }

    private fun reportSent() {
        val message = SimpleMessage(SimpleMessage.ChatMessageType.Text, 0, parent.text)
        // Only the view call is skipped when the view is null; the toast and the point charge
        // still happen.
        parent.presenter.view?.onReconnectSent(message)
        ToastHelper.showToastRes(StringIds.send_message_success)
        // Points are consumed only after the send completes, at the ChatReconnect price.
        parent.presenter.consumePoint(PointProperties.instance.getPoint(PointProperty.Status.ChatReconnect))
    }
}
