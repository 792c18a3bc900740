/*
 * Logs every throwable it receives to Crashlytics, wrapped in FindBackPressureException, with no
 * special case for MissingBackpressureException.
 */
package app.chat.room

import com.common.randomchat.exception.FindBackPressureException
import com.crashlytics.android.Crashlytics
import io.reactivex.functions.Consumer

object ErrorLogConsumer : Consumer<Throwable> {

    override fun accept(t: Throwable) {
        Crashlytics.logException(FindBackPressureException(t))
    }
}
