package app.rejoin

import com.common.randomchat.exception.FindBackPressureException
import com.crashlytics.android.Crashlytics
import d.a.c.f_2

/**
 * Reports errors from the welcome delay, wrapped in a FindBackPressureException.
 */
internal object ErrorLogConsumer : f_2<Throwable?> {
    @Throws(Exception::class)
    override fun accept(throwable: Throwable?) {
        Crashlytics.logException(FindBackPressureException(throwable))
    }
}
