/*
 * Error consumer that reports each throwable it receives to Crashlytics, wrapped in a
 * FindBackPressureException.
 */
package com.tallaza.randomchat.activity

import com.common.randomchat.exception.FindBackPressureException
import com.crashlytics.android.Crashlytics
import io.reactivex.functions.Consumer

internal object ThrowableLogger : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        Crashlytics.logException(FindBackPressureException(throwable))
    }
}
