/*
 * Makes completion, API errors and throwables on the given builder all end in the same
 * report-response toast.
 */
package app.chat.room

import com.common.randomchat.api.CompleteCallbackBuilder

object ReportRegistrar {

    fun registerReportHandlers(builder: CompleteCallbackBuilder) {
        builder.onComplete(ReportToastAction)
        builder.onApiError(ReportErrorHandler::showReportError)
        builder.onThrowable(ReportErrorLogger)
    }
}
