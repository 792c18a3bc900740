/*
 * Configures the callbacks of an open-chat creation request for AddOpenChatActivity2. On success
 * it shows a toast, stores the creation time, and then either shows the block dialog or closes the
 * activity. API errors are mapped by HTTP code to a toast or to the report dialog.
 */
package app.openchat

import app.base.StringIds
import app.pref.AppPreferences
import app.util.ToastHelper
import com.common.randomchat.api.NextCallbackBuilder
import com.common.randomchat.model.OpenChat

class AddOpenChatSubscriber(
    private val activity: AddOpenChatActivity2
) : (NextCallbackBuilder<OpenChat>) -> Unit {

    override fun invoke(builder: NextCallbackBuilder<OpenChat>) {
        builder.onNext { openChat ->
            ToastHelper.showToastRes(StringIds.open_chat_add_success)
            AppPreferences.setCreateOpenChatTime(System.currentTimeMillis())
            // A positive deletedCount, for example 2, leads to the block dialog instead of
            // finishing, so the activity stays open.
            if (openChat.deletedCount > 0) {
                activity.buildBlockDialog()
            } else {
                activity.finish()
            }
        }
        builder.onApiError { error ->
            when (error?.httpCode) {
                451 -> {
                    ToastHelper.showToastRes(StringIds.open_chat_add_unavailable_word)
                }
                503 -> {
                    activity.buildReportDialog()
                }
                else -> {
                    ToastHelper.showToastRes(StringIds.error_message)
                }
            }
            true
        }
    }
}
