/*
 * Does the same as BackPressureLogger: every consumed throwable is wrapped in
 * FindBackPressureException and logged to Crashlytics.
 */
package app.chat.room

import com.common.randomchat.exception.FindBackPressureException
import com.crashlytics.android.Crashlytics
import io.reactivex.functions.Consumer

internal val BackPressureLoggerAlt = Consumer<Throwable> { throwable: Throwable ->
    Crashlytics.logException(FindBackPressureException(throwable))
}
