/*
 * Ignores the value it receives and posts a Connect chat request on the EventBus.
 */
package app.match.presenter

import app.chat.model.ChatRequest
import app.chat.model.EventBus
import io.reactivex.functions.Consumer

object ConnectEventSubscriber : Consumer<Long> {
    override fun accept(t: Long?) {
        EventBus.post(ChatRequest(ChatRequest.PacketType.Connect))
    }
}
