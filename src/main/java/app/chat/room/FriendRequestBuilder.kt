/*
 * Callback setup that marks the given friend as blocked in FriendRepository once the request
 * completes; only the completion hook is set.
 */
package app.chat.room

import app.chat.roomcache.FriendRepository
import com.common.randomchat.api.CompleteCallbackBuilder
import com.common.randomchat.model.Friend

class FriendRequestBuilder(private val friend: Friend) : (CompleteCallbackBuilder) -> Unit {
    override fun invoke(receiver: CompleteCallbackBuilder) {
        buildFriendRequest(receiver)
    }

    fun buildFriendRequest(receiver: CompleteCallbackBuilder) {
        receiver.onComplete {
            FriendRepository.setBlocked(friend, true)
        }
    }
}
