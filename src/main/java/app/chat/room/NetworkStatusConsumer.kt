/*
 * Responds to network flag changes. When the network is disabled it shows the no-network dialog.
 * When enabled, it shows the refresh-guide toast only if no friend is set or no chat is running.
 */
package app.chat.room

import app.chat.model.Flag
import app.base.StringIds
import app.util.ToastHelper
import io.reactivex.functions.Consumer

class NetworkStatusConsumer(private val chat: ChatRoomActivity) : Consumer<Flag> {

    override fun accept(it: Flag) {
        if (!it.isEnabled) {
            chat.showNoNetworkDialog()
        } else {
            if (chat.friendId == null || !chat.isChatting) {
                ToastHelper.showToastRes(StringIds.click_refresh_guide)
            }
        }
    }
}
