/*
 * Opens the blocked-friends screen from the settings fragment, doing nothing when the fragment has
 * no attached activity.
 */
package com.tallaza.randomchat.fragment

import com.tallaza.randomchat.activity.BlockFriendListActivity

class OpenBlockFriendListAction(
    private val fragment: SettingFragment
) : () -> Unit {
    override fun invoke() = openBlockFriendList()

    private fun openBlockFriendList() {
        val activity = this.fragment.activity ?: return
        fragment.startActivity(BlockFriendListActivity.createIntent(activity))
    }
}
