package com.tallaza.randomchat.fragment

import com.common.randomchat.model.Friend

/**
 * Opens the rename screen for this friend, then dismisses the bottom sheet.
 */
internal class UnfriendAction(private val owner: FriendListFragment, private val friend: Friend) : () -> Unit {

    override fun invoke() {
        FriendListFragment.openModifyNameFrom(owner, friend)
        val dialog = FriendListFragment.getBottomSheet(owner)
        dialog?.dismiss()
    }
}
