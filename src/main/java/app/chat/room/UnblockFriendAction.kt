/*
 * Drawer menu callback that unblocks the current room's friend, looked up in FriendRepository by
 * the room's friendId.
 */
package app.chat.room

import app.chat.roomcache.FriendRepository

class UnblockFriendAction(private val chat: ChatRoomActivity) : () -> Unit {

    override fun invoke() {
        unblockFriend()
    }

    private fun unblockFriend() {
        // The drawer always closes; with no room set nothing else happens.
        closeDrawerFor(chat)
        if (chat.chatRoom == null)
            return
        val friend = FriendRepository.getFriend(chat.chatRoom?.friendId)
        // Nothing is sent when the friend is not found or no message sender is set; updateFriend
        // is called with false.
        if (friend != null && chat.messageSender != null) {
            chat.messageSender?.updateFriend(friend, false)
        }
    }
}
