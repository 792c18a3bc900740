/*
 * Opens PointActivity from ItemActivity when a dialog button is pressed; the dialog and button id
 * are not used.
 */
package com.tallaza.randomchat.activity

import android.content.DialogInterface

internal class ItemStartPointDialogListener(private val activity: ItemActivity) : (DialogInterface, Int) -> Unit {
  override fun invoke(dialog: DialogInterface, id: Int) {
    onDialogClick(dialog, id)
  }

  fun onDialogClick(dialog: DialogInterface, id: Int) {
    activity.startActivity(PointActivity.createIntent(activity))
  }
}
