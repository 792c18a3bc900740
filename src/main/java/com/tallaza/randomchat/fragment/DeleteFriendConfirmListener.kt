/*
 * Deletes the captured friend through FriendRepository, by its id, when a dialog button is
 * pressed. The dialog and the button index are not used.
 */
package com.tallaza.randomchat.fragment

import android.content.DialogInterface
import app.chat.roomcache.FriendRepository
import com.common.randomchat.model.Friend

/**
 * A null friend throws.
 */
internal class DeleteFriendConfirmListener(private val friend: Friend?) : (DialogInterface, Int) -> Unit {

    override fun invoke(dialog: DialogInterface, which: Int) {
        FriendRepository.deleteFriend(friend?.id!!)
    }
}
