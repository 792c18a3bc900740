package com.tallaza.randomchat.fragment

import com.common.randomchat.exception.FindBackPressureException
import com.crashlytics.android.Crashlytics
import io.reactivex.functions.Consumer

/**
 * Wraps and reports errors; a null throwable throws a NullPointerException.
 */
internal object ErrorLogConsumer2 : Consumer<Throwable> {
    override fun accept(throwable: Throwable?) {
        Crashlytics.logException(FindBackPressureException(throwable!!))
    }
}
