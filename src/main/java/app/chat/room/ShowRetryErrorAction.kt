/*
 * API-error handler that shows the retry-send-message toast and returns true for any error, null
 * included.
 */
package app.chat.room

import app.base.StringIds
import app.util.ToastHelper
import com.common.randomchat.model.ApiError

object ShowRetryErrorAction {

    fun showRetryError(error: ApiError?): Boolean {
        ToastHelper.showToastRes(StringIds.retry_send_message)
        return true
    }
}
