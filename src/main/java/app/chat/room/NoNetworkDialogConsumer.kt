/*
 * Shows a no-network alert each time a string arrives, ignoring the string's value, with a title,
 * guide text, icon and a close button that has no click listener.
 */
package app.chat.room

import app.base.DrawableIds
import app.base.StringIds
import app.dialog.AlertBuilder
import io.reactivex.functions.Consumer

class NoNetworkDialogConsumer(private val chatActivity: ChatRoomActivity) : Consumer<String> {
    override fun accept(s: String) {
        val builder = AlertBuilder(chatActivity)
        builder.setTitle(StringIds.error_no_network_title)
        builder.setMessage(StringIds.error_no_network_guide)
        builder.setIcon(DrawableIds.ic_no_network_white)
        builder.setPositiveButton(StringIds.close, null)
        // The shown dialog is handed to the activity as its no-network dialog.
        chatActivity.noNetworkDialog = builder.show()
    }
}
