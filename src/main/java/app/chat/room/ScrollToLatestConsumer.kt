package app.chat.room

import app.event.TypingSignal
import io.reactivex.functions.Consumer

class ScrollToLatestConsumer(private val chatActivity: ChatRoomActivity) : Consumer<TypingSignal> {
    override fun accept(event: TypingSignal) {
        // Shows the typing row only while chatting, with a known partner and an adapter present.
        if (chatActivity.friendId != null && chatActivity.messageAdapter != null && chatActivity.isChatting ==true) {
            chatActivity.showTyping()
        }
    }
}
