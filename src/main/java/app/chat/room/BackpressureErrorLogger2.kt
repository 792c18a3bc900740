/*
 * Error consumer that logs to Crashlytics: a MissingBackpressureException is logged as a new
 * BackpressureException that does not carry the original, and any other throwable is wrapped in
 * FindBackPressureException.
 */
package app.chat.room

import com.common.randomchat.exception.BackpressureException
import com.common.randomchat.exception.FindBackPressureException
import com.crashlytics.android.Crashlytics
import io.reactivex.exceptions.MissingBackpressureException
import io.reactivex.functions.Consumer

internal object BackpressureErrorLogger2 : Consumer<Throwable> {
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
