package com.tallaza.randomchat.messages

import com.common.randomchat.exception.FindBackPressureException
import com.crashlytics.android.Crashlytics
import d.a.c.f_2

object LogErrorConsumer : f_2<Throwable> {
    override fun accept(throwable: Throwable) {
        // Wraps the error in FindBackPressureException before reporting it to Crashlytics; nothing
        // is rethrown.
        Crashlytics.logException(
            FindBackPressureException(
                throwable
            )
        )
    }
}
