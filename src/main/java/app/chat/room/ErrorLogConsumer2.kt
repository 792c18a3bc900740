/*
 * Error consumer that logs every throwable to Crashlytics, whatever its type, wrapped in a
 * FindBackPressureException.
 */
package app.chat.room

import com.common.randomchat.exception.FindBackPressureException
import com.crashlytics.android.Crashlytics
import io.reactivex.functions.Consumer

object ErrorLogConsumer2 : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        Crashlytics.logException(FindBackPressureException(throwable))
    }
}
