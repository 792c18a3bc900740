/*
 * Reports each Throwable it receives to Crashlytics as a non-fatal, wrapped in
 * FindBackPressureException.
 */
package com.tallaza.randomchat.fragment

import com.common.randomchat.exception.FindBackPressureException
import com.crashlytics.android.Crashlytics
import io.reactivex.functions.Consumer

internal object LogErrorConsumer : Consumer<Throwable> {
  override fun accept(throwable: Throwable) {
    Crashlytics.logException(FindBackPressureException(throwable))
  }
}
