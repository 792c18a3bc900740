/*
 * Positive-button handler of the send-message dialog. It reads the typed text and asks the
 * presenter to send it to the chosen friend.
 */
package app.findfriend

import android.content.DialogInterface
import android.text.TextUtils
import android.widget.TextView
import app.base.StringIds
import app.util.ToastHelper
import com.common.randomchat.model.User

class SendMessageConfirmListener(private val activity: FindNewFriendActivity2, private val messageView: TextView, private val friend: User):
		(DialogInterface, Int) -> Unit {
	override fun invoke(dialog: DialogInterface, which: Int) {
		onConfirm(dialog, which)
	}

	fun onConfirm(dialog: DialogInterface, which: Int) {
		// Strips spaces and control characters at both ends, so whitespace-only input counts as
		// empty and shows a prompt instead of sending.
		val message = messageView.text.toString().trim { it <= ' ' }
		if (TextUtils.isEmpty(message)) {
			ToastHelper.showToastRes(StringIds.type_message)
			return
		}
		activity.presenter?.sendFriendMessage(friend, message)
	}
}
