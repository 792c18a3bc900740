/*
 * Dialog confirm handler that asks the activity's message sender to send a friend request to the
 * room's partner, unless FriendRepository already holds that partner, in which case it only shows
 * a toast.
 */
package app.chat.room

import android.content.DialogInterface
import app.base.StringIds
import app.chat.roomcache.FriendRepository
import app.util.ToastHelper
import com.common.randomchat.model.ChatRoom

class AddFriendAction(
    private val chatActivity: ChatRoomActivity,
    private val room: ChatRoom?
) : (DialogInterface, Int) -> Unit {
    override fun invoke(dialog: DialogInterface, which: Int) {
        onConfirm(dialog, which)
    }

    fun onConfirm(dialog: DialogInterface, which: Int) {
        if (FriendRepository.getFriend(room?.friendId) != null) {
            ToastHelper.showToastRes(StringIds.already_added_friend)
            return
        }
        // No request goes out when the activity has no message sender.
        chatActivity.messageSender?.requestFriend(room?.friendId!!)
    }
}
