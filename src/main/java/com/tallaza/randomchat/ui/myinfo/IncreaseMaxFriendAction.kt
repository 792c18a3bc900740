/*
 * Turns a request for a higher friend limit into a no-argument callback; each call starts the item
 * shop screen from the owning activity.
 */
package com.tallaza.randomchat.ui.myinfo

import com.tallaza.randomchat.activity.ItemActivity

class IncreaseMaxFriendAction(private val activity: MyInfoActivity) : () -> Unit {
    override fun invoke() {
        openItemShop()
    }

    private fun openItemShop() {
        // Opens the same ItemActivity intent as IncreaseMaxChatRoomAction.
        activity.startActivity(ItemActivity.createIntent(activity))
    }

}
