/*
 * Calls LanguagePointActivity.bindPriceViews for any RxJava error, discarding the throwable.
 */
package com.tallaza.randomchat.activity

import io.reactivex.functions.Consumer

internal class LanguagePointErrorConsumer(private val activity: LanguagePointActivity) : Consumer<Throwable> {
  override fun accept(t: Throwable?) {
    activity.bindPriceViews()
  }
}
