/*
 * Wraps any error in a FindBackPressureException and logs it to Crashlytics as a non-fatal
 * exception.
 */
package app.match.presenter

import com.common.randomchat.exception.FindBackPressureException
import com.crashlytics.android.Crashlytics
import io.reactivex.functions.Consumer

object CrashReportConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Crashlytics.logException(FindBackPressureException(t))
    }
}
