/*
 * Throwable handler that shows the same report-response toast and returns true for every
 * throwable.
 */
package app.chat.room

import app.base.StringIds
import app.util.ToastHelper

object ReportErrorLogger : (Throwable) -> Boolean {

    override fun invoke(p1: Throwable): Boolean {
        ToastHelper.showToastRes(StringIds.report_respond)
        return true
    }
}
