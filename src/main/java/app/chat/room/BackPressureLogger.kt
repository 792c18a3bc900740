/*
 * Logs each consumed throwable to Crashlytics inside a FindBackPressureException instead of
 * letting it propagate.
 */
package app.chat.room

import com.common.randomchat.exception.FindBackPressureException
import com.crashlytics.android.Crashlytics
import io.reactivex.functions.Consumer

internal val BackPressureLogger = Consumer<Throwable> { throwable: Throwable ->
    Crashlytics.logException(FindBackPressureException(throwable))
}
