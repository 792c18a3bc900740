/*
 * Rx error consumer that wraps each throwable in FindBackPressureException and reports it to
 * Crashlytics as a non-fatal exception.
 */
package com.tallaza.randomchat.fragment

import com.common.randomchat.exception.FindBackPressureException
import com.crashlytics.android.Crashlytics
import io.reactivex.functions.Consumer

object ThrowableLogger : Consumer<Throwable> {

    override fun accept(e: Throwable) = Crashlytics.logException(FindBackPressureException(e))
}
