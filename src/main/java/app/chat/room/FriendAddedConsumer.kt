/*
 * Handles a friend-added event only when its partnerId equals the activity's current friendId. If
 * friendId is null or the partner differs, nothing happens. Otherwise it shows a success toast and
 * refreshes the friend views.
 */
package app.chat.room

import app.chat.model.PartnerId
import app.base.StringIds
import app.util.ToastHelper
import io.reactivex.functions.Consumer

class FriendAddedConsumer(private val chat: ChatRoomActivity) : Consumer<PartnerId> {

    override fun accept(partnerId: PartnerId) {
        if (chat.friendId == null || chat.friendId != partnerId.partnerId)
            return
        ToastHelper.showToastRes(StringIds.add_friend_success)
        chat.updateFriendViews()
    }
}
