/*
 * Dialog confirm handler that sends the text typed in a TextView to the activity's friend as a
 * reconnect message.
 */
package app.chat.room

import android.content.DialogInterface
import android.text.TextUtils
import android.widget.TextView
import app.base.StringIds
import app.util.ToastHelper

class SendTextAction(
    private val chatActivity: ChatRoomActivity,
    private val view: TextView
) : (DialogInterface, Int) -> Unit {
    override fun invoke(dialogInterface: DialogInterface, which: Int) {
        onConfirm(dialogInterface, which)
    }

    fun onConfirm(dialogInterface: DialogInterface, which: Int) {
        val messageTv = view
        // Trimming drops leading and trailing characters at or below a space, so two spaces, hi
        // and a newline become hi; text of only whitespace ends up empty and leads to the
        // type-message toast.
        val message = messageTv.text.toString().trim { it <= ' ' }
        if (!TextUtils.isEmpty(message)) {
            // When there is no message sender, nothing is sent and no toast is shown.
            if (chatActivity.messageSender != null) {
                chatActivity.messageSender?.reconnectPartner(chatActivity.friendId, message)
            }
        } else {
            ToastHelper.showToastRes(StringIds.type_message)
        }
    }
}
