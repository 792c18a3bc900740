/*
 * Error consumer that wraps any throwable in a FindBackPressureException and logs it to
 * Crashlytics.
 */
package app.chat.room

import com.common.randomchat.exception.FindBackPressureException
import com.crashlytics.android.Crashlytics
import io.reactivex.functions.Consumer

internal object LogErrorConsumer2 : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        Crashlytics.logException(FindBackPressureException(throwable))
    }
}
