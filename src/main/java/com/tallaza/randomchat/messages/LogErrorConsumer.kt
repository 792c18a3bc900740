/*
 * Error consumer for Rx subscriptions that wraps each throwable in FindBackPressureException and
 * logs it to Crashlytics as non-fatal.
 */
package com.tallaza.randomchat.messages

import com.common.randomchat.exception.FindBackPressureException
import com.crashlytics.android.Crashlytics
import io.reactivex.functions.Consumer

object LogErrorConsumer : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        Crashlytics.logException(
            FindBackPressureException(
                throwable
            )
        )
    }
}
