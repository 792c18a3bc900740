/*
 * Adds incoming chat messages to the open conversation and scrolls toward them. An event is
 * dropped when no room or friend is set, when it lacks a partner or a message, or when it comes
 * from another partner. An End message also ends the chat and disables input.
 */
package app.chat.room

import androidx.recyclerview.widget.RecyclerView
import app.chat.model.ChatEvent
import com.common.randomchat.model.ChatMessage
import com.common.randomchat.model.ChatRoom
import io.reactivex.functions.Consumer

class MessageEventConsumer(private val chat: ChatRoomActivity) : Consumer<ChatEvent> {

    override fun accept(event: ChatEvent?) {
        if (chat.chatRoom == null || chat.friendId == null) {
            return
        }
        if (event == null || event.partnerId == null || event.chatMessage == null) {
            return
        }
        if (event.partnerId != chat.friendId) {
            return
        }
        if (chat.messageAdapter == null) return

        chat.messageAdapter?.addMessage(event.chatMessage)
        // Scrolls to itemCount, one past the last index: after the add, 5 items give target
        // position 5.
        chat.binding?.list?.smoothScrollToPosition(chat.messageAdapter?.itemCount ?: -1)

        // An End message closes the conversation
        if (event.chatMessage.messageType == ChatMessage.MessageType.End) {
            // Both the activity flag and the room flag are cleared, and SendMessageAction refuses
            // to send while isChatting is false.
            chat.isChatting = false
            chat.chatRoom?.isChatting = false
            chat.setInputEnabled(false)
            chat.collapseFabMenu()
        }
    }
}
