/*
 * RxJava error Consumer that wraps each received Throwable in FindBackPressureException and sends
 * it to Crashlytics as a non-fatal exception.
 */
package com.tallaza.randomchat.fragment

import com.common.randomchat.exception.FindBackPressureException
import com.crashlytics.android.Crashlytics
import io.reactivex.functions.Consumer

internal object BackPressureLogger : Consumer<Throwable> {
  override fun accept(t: Throwable) {
    Crashlytics.logException(FindBackPressureException(t))
  }
}
