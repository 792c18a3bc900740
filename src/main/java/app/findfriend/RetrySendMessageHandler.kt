/*
 * Shows a retry toast for any failed find-friend send and always returns true.
 */
package app.findfriend

import app.base.StringIds
import app.util.ToastHelper
import com.common.randomchat.model.ApiError

object RetrySendMessageHandler {
    fun onSendError(apiError: ApiError?): Boolean {
        ToastHelper.showToastRes(StringIds.retry_send_message)
        return true
    }
}
