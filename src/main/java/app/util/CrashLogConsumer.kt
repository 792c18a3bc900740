/*
 * Logs each received error to Crashlytics, wrapped in FindBackPressureException; ToastHelper uses
 * it as the Rx error handler for toasts.
 */
package app.util

import com.common.randomchat.exception.FindBackPressureException
import com.crashlytics.android.Crashlytics
import io.reactivex.functions.Consumer

internal object CrashLogConsumer : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        Crashlytics.logException(FindBackPressureException(e))
    }
}
