package com.tallaza.randomchat.fragment

import android.content.DialogInterface
import com.common.randomchat.model.Friend

/**
 * Dialog confirmation handler that deletes the given friend, whichever button was pressed.
 */
internal class ConfirmFriendActionDialog(private val owner: FriendListFragment,
                                         private val friend: Friend) : (DialogInterface, Int) -> Unit {

    override fun invoke(dialog1: DialogInterface, which: Int) {
        owner.deleteFriend4(friend)
    }
}
