package com.tallaza.randomchat.ui.myinfo

import com.tallaza.randomchat.activity.ItemActivity

class OpenChatRoomListAction(private val activity: MyInfoActivity) : () -> Unit {
    override fun invoke() {
        launchChatRoomList()
    }

    private fun launchChatRoomList() {
        // Builds the same ItemActivity intent as OpenFriendsListAction.
        activity.startActivity(ItemActivity.createIntent(activity))
    }

}
