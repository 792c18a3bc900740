/*
 * Reports each error to Crashlytics, wrapped in a FindBackPressureException, with the same call
 * that CrashReportConsumer makes.
 */
package app.match.presenter

import com.common.randomchat.exception.FindBackPressureException
import com.crashlytics.android.Crashlytics
import io.reactivex.functions.Consumer

object ErrorReportConsumer : Consumer<Throwable>{
    override fun accept(t: Throwable) {
        Crashlytics.logException(FindBackPressureException(t))
    }
}
