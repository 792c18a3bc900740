/*
 * Error consumer for Rx subscriptions that reports to Crashlytics: a MissingBackpressureException
 * is logged as a new BackpressureException that does not carry the original, and any other
 * throwable is wrapped in FindBackPressureException.
 */
package app.home.main

import com.common.randomchat.exception.BackpressureException
import com.common.randomchat.exception.FindBackPressureException
import com.crashlytics.android.Crashlytics
import io.reactivex.exceptions.MissingBackpressureException
import io.reactivex.functions.Consumer

object ErrorLogger : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        if (throwable is MissingBackpressureException) {
            Crashlytics.logException(BackpressureException())
        } else {
            Crashlytics.logException(FindBackPressureException(throwable))
        }
    }
}
