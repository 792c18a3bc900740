package com.tallaza.randomchat.fragment

import android.content.DialogInterface
import app.ui.binding.ChatRoomSettingBase

internal class DismissListener(setting: ChatRoomSettingBase) : DialogInterface.OnDismissListener {
  private val setting = setting

  /**
   * Every dismissal, however the dialog was closed, is passed on to onDismissed.
   */
  override fun onDismiss(dialog: DialogInterface?) {
    setting.unbind()
  }
}
