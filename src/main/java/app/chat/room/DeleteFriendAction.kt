package app.chat.room

import android.content.DialogInterface
import app.chat.roomcache.FriendRepository
import com.common.randomchat.model.ChatRoom

class DeleteFriendAction(private val room: ChatRoom?) : (DialogInterface, Int) -> Unit {
    override fun invoke(dialog: DialogInterface, which: Int) {
        onConfirm(dialog, which)
    }

    /**
     * No check of its own here; a null room throws.
     */
    fun onConfirm(dialog: DialogInterface, which: Int) {
        FriendRepository.deleteFriend(room?.friendId!!)
    }
}
