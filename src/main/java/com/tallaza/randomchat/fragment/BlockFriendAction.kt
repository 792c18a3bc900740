/*
 * Opens the block dialog for the friend, which may be null, then dismisses the owner's bottom
 * sheet if one exists.
 */
package com.tallaza.randomchat.fragment

import com.common.randomchat.model.Friend

internal class BlockFriendAction(private val owner: FriendListFragment, private val friend: Friend?) : () -> Unit {

    override fun invoke() {
        owner.showBlockDialog(friend)
        val dialog = owner.bottomSheet
        dialog?.dismiss()
    }

}
