/*
 * Forwards each ChatRequest it receives to ChatEventNotifier.onChatEvent; RCApplication subscribes
 * the one shared instance to EventBus.
 */
package com.tallaza.randomchat

import app.chat.model.ChatRequest
import com.tallaza.randomchat.bot.ChatEventNotifier
import io.reactivex.functions.Consumer

internal class BotEventConsumer : Consumer<ChatRequest> {
    override fun accept(botEvent: ChatRequest) {
        ChatEventNotifier.onChatEvent(botEvent)
    }

    companion object {
        val instance: BotEventConsumer = BotEventConsumer()
    }
}
