/*
 * Reports a stream error to Crashlytics. A MissingBackpressureException is logged as a new
 * BackpressureException with no cause attached. Any other throwable is wrapped in a
 * FindBackPressureException and then logged.
 */
package app.chat.room

import com.common.randomchat.exception.BackpressureException
import com.common.randomchat.exception.FindBackPressureException
import com.crashlytics.android.Crashlytics
import io.reactivex.exceptions.MissingBackpressureException
import io.reactivex.functions.Consumer

object BackpressureErrorConsumer : Consumer<Throwable> {

    override fun accept(t: Throwable) {
        if (t is MissingBackpressureException) {
            Crashlytics.logException(BackpressureException())
        } else {
            Crashlytics.logException(FindBackPressureException(t))
        }
    }
}
