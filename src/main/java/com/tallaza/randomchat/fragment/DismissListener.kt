package com.tallaza.randomchat.fragment

import android.content.DialogInterface
import app.ui.binding.ChatRoomSettingBase

internal class DismissListener(setting: ChatRoomSettingBase) : DialogInterface.OnDismissListener {
  private val setting = setting

  /**
   * Every dismissal, however the dialog was closed, unbinds the sheet's binding.
   */
  override fun onDismiss(dialog: DialogInterface?) {
    setting.unbind()
  }
}
