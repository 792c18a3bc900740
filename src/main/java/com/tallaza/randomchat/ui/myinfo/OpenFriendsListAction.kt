package com.tallaza.randomchat.ui.myinfo

import com.tallaza.randomchat.activity.ItemActivity

class OpenFriendsListAction(private val activity: MyInfoActivity) : () -> Unit {
    override fun invoke() {
        launchFriendsList()
    }

    private fun launchFriendsList() {
        // Opens the same ItemActivity intent as OpenChatRoomListAction.
        activity.startActivity(ItemActivity.createIntent(activity))
    }

}
