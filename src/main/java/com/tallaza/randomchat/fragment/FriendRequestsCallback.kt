package com.tallaza.randomchat.fragment

import com.common.randomchat.api.NextCallbackBuilder
import com.common.randomchat.model.FriendRequest

class FriendRequestsCallback(val fragment: FriendListFragment) :
    (NextCallbackBuilder<List<FriendRequest>>) -> Unit {

    override fun invoke(receiver: NextCallbackBuilder<List<FriendRequest>>) {
        subscribeFriendRequests(receiver)
    }

    private fun subscribeFriendRequests(
        receiver: NextCallbackBuilder<List<FriendRequest>>
    ) {
        // The handler keeps this callback as owner so it can refresh the fragment after syncing.
        receiver.onNext(FriendRequestsHandler(this))
    }
}
