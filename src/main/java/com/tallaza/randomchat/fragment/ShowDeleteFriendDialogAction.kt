/*
 * Wraps a friend deletion as a no-argument callback. Invoking it asks the owning list fragment for
 * its delete dialog first, and only then closes that fragment's sheet.
 */
package com.tallaza.randomchat.fragment

import com.common.randomchat.model.Friend

/**
 * Opens the delete dialog for this friend, then dismisses the bottom sheet.
 */
internal class ShowDeleteFriendDialogAction(private val owner: FriendListFragment, private val friend: Friend?) : () -> Unit {

    override fun invoke() {
        owner.showDeleteDialog(friend)
        // Dismissal is skipped when no bottom sheet is present.
        val dialog = owner.bottomSheet
        dialog?.dismiss()
    }

}
