/*
 * API-error handler for reports that shows the report-response toast and returns true for any
 * error, null included.
 */
package app.chat.room

import app.base.StringIds
import app.util.ToastHelper
import com.common.randomchat.model.ApiError

object ReportErrorHandler {

    fun showReportError(error: ApiError?): Boolean {
        ToastHelper.showToastRes(StringIds.report_respond)
        return true
    }
}
