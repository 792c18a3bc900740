/*
 * Reports any throwable it receives to Crashlytics, wrapped in a FindBackPressureClickException,
 * for use as an RxJava error consumer.
 */
package com.tallaza.randomchat.activity

import com.common.randomchat.exception.FindBackPressureClickException
import com.crashlytics.android.Crashlytics
import io.reactivex.functions.Consumer

internal object CrashLoggingConsumer : Consumer<Throwable> {
  override fun accept(throwable: Throwable) {
    Crashlytics.logException(FindBackPressureClickException(throwable))
  }
}
