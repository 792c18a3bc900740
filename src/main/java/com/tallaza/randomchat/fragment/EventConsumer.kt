/*
 * Rx consumer that hands each ChangeEvent to ChatRoomFragment.handleDataEvent on whatever thread
 * the stream delivers it.
 */
package com.tallaza.randomchat.fragment

import app.chat.model.ChangeEvent
import io.reactivex.functions.Consumer

class EventConsumer(private val owner: ChatRoomFragment) : Consumer<ChangeEvent> {

    override fun accept(event: ChangeEvent) = owner.handleDataEvent(event)
}
