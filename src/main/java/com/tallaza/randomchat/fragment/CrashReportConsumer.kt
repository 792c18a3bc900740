/*
 * Rx error consumer that wraps each throwable in a FindBackPressureException and records it with
 * Crashlytics as a non-fatal exception.
 */
package com.tallaza.randomchat.fragment

import com.common.randomchat.exception.FindBackPressureException
import com.crashlytics.android.Crashlytics
import io.reactivex.functions.Consumer

object CrashReportConsumer : Consumer<Throwable> {
    
    override fun accept(throwable: Throwable) {
        Crashlytics.logException(FindBackPressureException(throwable))
    }
}
