/*
 * Decides, when invoked, whether the cached user's points cover the chat-room item's cost, then
 * opens the points dialog or asks to confirm the purchase.
 */
package com.tallaza.randomchat.activity

import app.pref.AppPreferences

internal class CheckChatRoomPointAction(private val activity: ItemActivity) : () -> Unit {
  override fun invoke() {
    checkChatRoomPoint()
  }

  fun checkChatRoomPoint() {
    val point = AppPreferences.user?.point ?: 0
    val chatRoomProperty = activity.chatRoomProperty
    val cost = chatRoomProperty?.point ?: 0
    // A missing user or property counts as 0, so 50 points against a cost of 80 gives -30 and the
    // dialog shows.
    if (point - cost < 0) {
      activity.showNeedPointsDialog()

    } else {
      activity.confirmPurchase(ItemActivity.ItemKind.ChatRoom)
    }
  }
}
