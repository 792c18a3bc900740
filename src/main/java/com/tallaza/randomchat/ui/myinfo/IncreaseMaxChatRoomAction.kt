/*
 * Turns a request for more chat rooms into a no-argument callback; each call starts the item shop
 * screen from the owning activity.
 */
package com.tallaza.randomchat.ui.myinfo

import com.tallaza.randomchat.activity.ItemActivity

class IncreaseMaxChatRoomAction(private val activity: MyInfoActivity) : () -> Unit {
    override fun invoke() {
        openItemShop()
    }

    private fun openItemShop() {
        // Builds the same ItemActivity intent as IncreaseMaxFriendAction.
        activity.startActivity(ItemActivity.createIntent(activity))
    }

}
