/*
 * Marks the room's friend request as handled, saves the room to ChatRoomCache and hides the
 * add-friend bar; without a room it does nothing.
 */
package app.chat.room

import android.view.View
import app.chat.roomcache.ChatRoomCache

internal class ChatRoomClearRequestAction(private val owner: ChatRoomActivity) : () -> Unit {
    override fun invoke() {
        if (owner.chatRoom == null) return

        owner.chatRoom?.gotFriendRequest = false
        owner.chatRoom?.let { ChatRoomCache.updateRoom(it) }

        owner.binding?.addFriendWrapper?.visibility = View.GONE
    }
}
