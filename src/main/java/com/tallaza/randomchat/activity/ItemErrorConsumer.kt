/*
 * Calls bindClickListener on ItemActivity for any RxJava error, discarding the throwable.
 */
package com.tallaza.randomchat.activity

import io.reactivex.functions.Consumer

internal class ItemErrorConsumer(private val activity: ItemActivity) : Consumer<Throwable> {
  override fun accept(t: Throwable?) {
    activity.bindClickListener()
  }
}
