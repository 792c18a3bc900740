/*
 * Holds the owning FriendListFragment and one friend. On invoke it calls the fragment's
 * blockFriend with that friend, so the blocking logic stays in the fragment.
 */
package com.tallaza.randomchat.fragment

import android.content.DialogInterface
import com.common.randomchat.model.Friend

/**
 * Dialog confirmation handler that blocks the given friend, whichever button was pressed.
 */
internal class BlockFriendConfirmListener(private val owner: FriendListFragment,
                                          private val friend: Friend) : (DialogInterface, Int) -> Unit {

    override fun invoke(dialog: DialogInterface, which: Int) {
        owner.blockFriend(friend)
    }
}
