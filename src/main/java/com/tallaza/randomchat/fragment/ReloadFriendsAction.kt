/*
 * Zero-argument action that asks the owner fragment to refresh its list.
 */
package com.tallaza.randomchat.fragment

internal class ReloadFriendsAction(private val owner: FriendListFragment) : () -> Unit {

    override fun invoke() {
        owner.refreshList()
    }
}
