/*
 * Opens the points screen from FindNewFriendActivity through PointActivity.createIntent when a
 * dialog button is pressed; the dialog and button index are not used.
 */
package com.tallaza.randomchat.activity

import android.content.DialogInterface

internal class FindNewFriendPointDialogListener(private val activity: FindNewFriendActivity) : (DialogInterface, Int) -> Unit {
  override fun invoke(dialog: DialogInterface, which: Int) {
    onDialogClick(dialog, which)
  }

  fun onDialogClick(dialog: DialogInterface, which: Int) {
    activity.startActivity(PointActivity.createIntent(activity))
  }
}
