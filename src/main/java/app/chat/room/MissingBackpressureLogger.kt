/*
 * Logs stream errors to Crashlytics, logging a MissingBackpressureException as a fresh
 * BackpressureException without its original and wrapping every other throwable in
 * FindBackPressureException.
 */
package app.chat.room

import com.common.randomchat.exception.BackpressureException
import com.common.randomchat.exception.FindBackPressureException
import com.crashlytics.android.Crashlytics
import io.reactivex.exceptions.MissingBackpressureException
import io.reactivex.functions.Consumer

internal object MissingBackpressureLogger : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        val ex:Exception
        if (throwable is MissingBackpressureException) {
            ex= BackpressureException()
        }else{
            ex= FindBackPressureException(throwable)
        }
        Crashlytics.logException(ex)
    }
}
