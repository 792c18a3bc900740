/*
 * Closes the ItemActivity it holds when run as a no-argument action.
 */
package com.tallaza.randomchat.activity

internal class FinishItemActivityAction(private val activity: ItemActivity) : () -> Unit {
  override fun invoke() {
    finishActivity()
  }

  fun finishActivity() {
    activity.finish()
  }
}
