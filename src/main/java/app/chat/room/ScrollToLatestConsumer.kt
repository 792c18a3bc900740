/*
 * Scrolls the chat to its newest message on each event, but only while chatting, with a friend id
 * set and a message adapter present.
 */
package app.chat.room

import app.chat.model.ScrollToLatestEvent
import io.reactivex.functions.Consumer

class ScrollToLatestConsumer(private val chatActivity: ChatRoomActivity) : Consumer<ScrollToLatestEvent> {
    override fun accept(event: ScrollToLatestEvent) {
        if (chatActivity.friendId != null && chatActivity.messageAdapter != null && chatActivity.isChatting ==true) {
            chatActivity.scrollToLatest()
        }
    }
}
