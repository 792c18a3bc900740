/*
 * Dialog confirm handler that blocks the room's partner by passing a Friend to the activity's
 * message sender with updateFriend(friend, true); nothing happens when the room or its friend id
 * is null.
 */
package app.chat.room

import android.content.DialogInterface
import app.chat.roomcache.FriendRepository
import com.common.randomchat.model.ChatRoom
import com.common.randomchat.model.Friend

class BlockFriendAction(
    private val chatActivity: ChatRoomActivity,
    private val room: ChatRoom?
) : (DialogInterface, Int) -> Unit {
    override fun invoke(dialog: DialogInterface, which: Int) {
        onConfirm(dialog, which)
    }

    fun onConfirm(dialog: DialogInterface, which: Int) {
        if (room != null) {
            val friendId = room.friendId
            if (friendId != null) {
                // A friend already in FriendRepository is passed as found, and its blocked flag is
                // not changed here.
                var friend = FriendRepository.getFriend(room.friendId)
                if (friend == null) {
                    // A partner not yet stored is built from the room's token, name (empty when
                    // null) and color, with false as the fourth argument, and is then marked
                    // blocked.
                    friend = Friend(
                        friendId, room.friendToken,
                        room.name ?: "", false, room.color
                    )
                    friend.isBlocked = true
                }
                chatActivity.messageSender?.updateFriend(friend, true)
            }
        }
    }
}
