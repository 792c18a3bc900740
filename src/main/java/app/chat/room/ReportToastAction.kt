/*
 * Completion callback that shows the report-response toast, the same toast shown for report
 * errors.
 */
package app.chat.room

import app.base.StringIds
import app.util.ToastHelper

object ReportToastAction : () -> Unit {

    override fun invoke() {
        showReportToast()
    }

    private fun showReportToast() {
        ToastHelper.showToastRes(StringIds.report_respond)
    }
}
