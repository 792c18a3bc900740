/*
 * Serves as a Kotlin function-typed dialog click handler that opens ItemActivity from the chat
 * room fragment.
 */
package com.tallaza.randomchat.fragment

import android.content.DialogInterface
import androidx.fragment.app.FragmentActivity
import com.tallaza.randomchat.activity.ItemActivity

internal class OpenItemListener(fragment: ChatRoomFragment, activity: FragmentActivity) :
  Function2<DialogInterface, Int, Unit> {
  private val fragment = fragment
  private val activity = activity
  override fun invoke(dialog: DialogInterface, which: Int) {
    onDialogClick(dialog, which)
  }

  /**
   * Both the dialog and the button index are ignored, so any click launches the activity.
   */
  fun onDialogClick(dialog: DialogInterface, which: Int) {
    fragment.startActivity(ItemActivity.createIntent(activity))
  }
}
