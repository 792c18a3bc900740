/*
 * Bound to one FriendListFragment and a friend that may be null. The fragment's bottomSheet is
 * read at call time and skipped when it is null.
 */
package com.tallaza.randomchat.fragment

import com.common.randomchat.model.Friend

/**
 * Opens the rename screen for this friend, then dismisses the bottom sheet.
 */
internal class RenameFriendAction(private val owner: FriendListFragment, private val friend: Friend?) : () -> Unit {

    override fun invoke() {
        owner.openModifyName(friend)
        val dialog = owner.bottomSheet
        dialog?.dismiss()
    }
}
