package com.tallaza.randomchat.fragment

class RefreshFriendsAction(private val fragment: SettingFragment) : () -> Unit {

    override fun invoke() = refreshFriends()

    private fun refreshFriends() {
        // Only shows the fragment's contact dialog; no friend data is fetched here.
        fragment.showContactDialog()
    }
}
