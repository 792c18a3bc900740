/*
 * Click callback: a user without exposure only gets a toast and nothing more; any other user goes
 * to the owner's listener, when one is set.
 */
package app.chat.util

import app.base.R
import app.util.ToastHelper
import com.common.randomchat.model.User

internal class ExposureClickAction(
    private val owner: FriendSearchAdapter,
    private val user: User
) : () -> Unit {
    override fun invoke() {
        if (!user.exposure) {
            ToastHelper.showToastRes(R.string.find_friend_block_get_message)
            return
        }
        owner.listener?.onUserSelected(user)
    }
}
