/*
 * Completion callback for a friend action that registers a FriendUpdateAction, so the stored
 * friend is marked blocked when the call completes.
 */
package com.tallaza.randomchat.fragment

import com.common.randomchat.api.CompleteCallbackBuilder
import com.common.randomchat.model.Friend

class FriendActionCallback(val friend: Friend) : (CompleteCallbackBuilder) -> Unit {

    override fun invoke(receiver: CompleteCallbackBuilder) {
        bindFriendAction(receiver)
    }

    private fun bindFriendAction(receiver: CompleteCallbackBuilder) {
        receiver.onComplete(FriendUpdateAction(this))
    }
}
