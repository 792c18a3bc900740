/*
 * Accepts a pending friend request from the chat banner: it checks the friend limit, clears the
 * request flag, hides the banner and sends the acceptance.
 */
package app.chat.room

import android.view.View
import app.chat.roomcache.ChatRoomCache

internal class AcceptFriendRequestAction(private val owner: ChatRoomActivity) : () -> Unit {
    override fun invoke() {
        // At the friend limit nothing changes: the request flag and the banner stay.
        if (owner.isFriendLimitReached())
            return

        if (owner.chatRoom == null)
            return

        // The cleared flag is saved to the cache, so updateViewStateFor keeps the banner hidden
        // when it runs again.
        owner.chatRoom?.gotFriendRequest = false
        owner.chatRoom?.let { ChatRoomCache.updateRoom(it) }

        owner.binding?.addFriendWrapper?.visibility = View.GONE

        if (owner.messageSender != null)
            // When there is no sender, the accept call is skipped, not queued.
            owner.messageSender?.acceptFriend(owner.chatRoom?.friendId)
    }
}
