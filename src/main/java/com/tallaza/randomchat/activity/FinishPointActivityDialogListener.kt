/*
 * Finishes PointActivity when a dialog button is pressed; neither the dialog nor the button id is
 * examined.
 */
package com.tallaza.randomchat.activity

import android.content.DialogInterface

internal class FinishPointActivityDialogListener(private val activity: PointActivity) : (DialogInterface, Int) -> Unit {
  override fun invoke(dialog: DialogInterface, id: Int) {
    onDialogClick(dialog, id)
  }

  fun onDialogClick(dialog: DialogInterface, id: Int) {
    activity.finish()
  }
}
