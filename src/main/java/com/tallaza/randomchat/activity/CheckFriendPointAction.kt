/*
 * Checks, when invoked, whether the cached user's points cover the friend item's cost, then opens
 * the points dialog or asks to confirm the purchase.
 */
package com.tallaza.randomchat.activity

import app.pref.AppPreferences

internal class CheckFriendPointAction(private val activity: ItemActivity) : () -> Unit {
  override fun invoke() {
    checkFriendPoint()
  }

  fun checkFriendPoint() {
    val point = AppPreferences.user?.point ?: 0
    val friendProperty = activity.friendProperty
    val cost = friendProperty?.point ?: 0
    // An equal balance and cost gives 0, which is enough to buy.
    if (point - cost < 0) {
      activity.showNeedPointsDialog()

    } else {
      activity.confirmPurchase(ItemActivity.ItemKind.Friend)
    }
  }
}
