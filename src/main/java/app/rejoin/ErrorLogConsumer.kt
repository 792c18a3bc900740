/*
 * Error handler for the welcome timer: it wraps each throwable in FindBackPressureException and
 * logs it to Crashlytics.
 */
package app.rejoin

import com.common.randomchat.exception.FindBackPressureException
import com.crashlytics.android.Crashlytics
import io.reactivex.functions.Consumer

internal object ErrorLogConsumer : Consumer<Throwable> {
    @Throws(Exception::class)
    override fun accept(throwable: Throwable) {
        Crashlytics.logException(FindBackPressureException(throwable))
    }
}
