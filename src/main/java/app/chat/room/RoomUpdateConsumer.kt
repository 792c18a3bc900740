/*
 * Reacts to cache change events for the room the activity shows; events for other rooms, or
 * arriving when no room is open, are ignored.
 */
package app.chat.room

import app.chat.model.ChangeEvent
import app.chat.roomcache.ChatRoomCache
import io.reactivex.functions.Consumer

class RoomUpdateConsumer(private val chatActivity: ChatRoomActivity) : Consumer<ChangeEvent> {
    override fun accept(changeEvent: ChangeEvent) {
        if (chatActivity.chatRoom != null &&
            chatActivity.chatRoom!!.id == changeEvent.id
        ) {
            // A removal closes the screen; any other change reloads the room from ChatRoomCache
            // and then refreshes the view state.
            if (changeEvent.event === ChangeEvent.ChangeType.Remove) {
                chatActivity.finish()
                return
            }
            if (chatActivity.chatRoom != null) {
                val roomId = chatActivity.chatRoom!!.id
                chatActivity.chatRoom = ChatRoomCache.getRoomById(roomId)
            }
            updateViewStateFor(chatActivity)
        }
    }
}
