/*
 * Passes every throwable it consumes to Crashlytics, wrapped in a FindBackPressureClickException,
 * so the error is logged rather than rethrown.
 */
package app.chat.room

import com.common.randomchat.exception.FindBackPressureClickException
import com.crashlytics.android.Crashlytics
import io.reactivex.functions.Consumer

internal val BackPressureClickLogger = Consumer<Throwable> { throwable: Throwable ->
    Crashlytics.logException(FindBackPressureClickException(throwable))
}
