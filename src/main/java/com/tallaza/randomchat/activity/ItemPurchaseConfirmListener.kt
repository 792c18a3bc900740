/*
 * Asks ItemActivity to request purchase of the item kind fixed at construction when the dialog
 * fires, whatever the dialog or button.
 */
package com.tallaza.randomchat.activity

import android.content.DialogInterface

internal class ItemPurchaseConfirmListener(private val activity: ItemActivity, private val type: ItemActivity.ItemKind) : (DialogInterface, Int) -> Unit {
  override fun invoke(dialog: DialogInterface, which: Int) {
    onConfirm(dialog, which)
  }

  fun onConfirm(dialog: DialogInterface, which: Int) {
    activity.requestPurchase(type)
  }
}
