/*
 * Syncs the local friend store with the friend list received from the server. Unknown users are
 * built from a cached chat room or from the request itself and then added. Known users are updated
 * when the profile URL changes. Added friends missing from the list are removed, and the owning
 * fragment is then refreshed.
 */
package com.tallaza.randomchat.fragment

import android.text.TextUtils
import app.chat.roomcache.ChatRoomCache
import app.chat.roomcache.FriendRepository
import com.common.randomchat.model.Friend
import com.common.randomchat.model.FriendRequest

class FriendRequestsHandler(private val owner: FriendRequestsCallback) :
    (List<FriendRequest>) -> Unit {

    override fun invoke(managedFriends: List<FriendRequest>) {
        handleFriendRequests(managedFriends)
    }

    private fun handleFriendRequests(managedFriends: List<FriendRequest>) {
        val newFriends = ArrayList<Friend>()
        val updateFriends = ArrayList<Friend>()
        val newFriendIds = ArrayList<String>()

        managedFriends.forEach { friend ->
            var localFriend = FriendRepository.getFriend(friend.friendUserId.toString())
            if (localFriend == null) {
                val room =
                    ChatRoomCache.getRoomByFriendId(friend.friendUserId.toString())

                // A cached room supplies the name and colour; otherwise the nickname, a random
                // colour and the sign-out flag come from the request.
                localFriend = if (room != null) {
                    Friend(
                        room.friendId,
                        null,
                        room.name ?: "",
                        true,
                        room.color
                    )
                } else {
                    Friend(
                        friend.friendUserId.toString(),
                        null,
                        friend.nickName ?: "",
                        true,
                        ChatRoomCache.randomProfileColor()
                    ).also {
                        it.isSignOut = friend.isSignOut
                    }
                }

                // Copied even when null or empty, since a new entry has no earlier URL to keep.
                localFriend.profileUrl = friend.profileUrl

                newFriends.add(localFriend)

            } else if (TextUtils.isEmpty(localFriend.profileUrl) && !TextUtils.isEmpty(friend.profileUrl) ||
                !TextUtils.isEmpty(localFriend.profileUrl) && !TextUtils.isEmpty(friend.profileUrl) && localFriend.profileUrl != friend.profileUrl
            ) {
                // Reached when the local URL is empty and the incoming one is set, or both are set
                // and differ; an empty incoming URL never clears a stored one.
                localFriend.profileUrl = friend.profileUrl
                updateFriends.add(localFriend)
            }

            // Every id is recorded, whether it was added, updated or left alone, so the removal
            // pass keeps it.
            newFriendIds.add(friend.friendUserId.toString())
        }

        FriendRepository.addFriends(newFriends)
        FriendRepository.updateFriends(updateFriends)

        //历史好友集合
        val historyIds = ArrayList<String>()

        // An empty incoming list therefore removes every added friend; null entries are skipped.
        FriendRepository.getAddedFriends().forEach {
            if (it != null && !newFriendIds.contains(it.id)) {
                historyIds.add(it.id)
            }
        }

        FriendRepository.removeFriends(historyIds)

        owner.fragment.refreshList()
    }
}
