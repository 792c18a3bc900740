/*
 * Sends errors to Crashlytics. A MissingBackpressureException becomes a fresh, causeless
 * BackpressureException. Every other throwable is logged inside a FindBackPressureException that
 * wraps the original.
 */
package app.chat.room

import com.common.randomchat.exception.BackpressureException
import com.common.randomchat.exception.FindBackPressureException
import com.crashlytics.android.Crashlytics
import io.reactivex.exceptions.MissingBackpressureException
import io.reactivex.functions.Consumer

object BackpressureErrorLogger : Consumer<Throwable> {

    override fun accept(t: Throwable) {
        if (t is MissingBackpressureException) {
            Crashlytics.logException(BackpressureException())
        } else {
            Crashlytics.logException(FindBackPressureException(t))
        }
    }
}
