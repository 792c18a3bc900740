/*
 * Logs playback ticker errors to Crashlytics, wrapping each Throwable in FindBackPressureException
 * before reporting it.
 */
package com.tallaza.randomchat.fragment

import com.common.randomchat.exception.FindBackPressureException
import com.crashlytics.android.Crashlytics
import io.reactivex.functions.Consumer

internal object PlaybackErrorConsumer : Consumer<Throwable> {
  override fun accept(throwable: Throwable) {
    Crashlytics.logException(FindBackPressureException(throwable))
  }
}
