/*
 * Calls unbind on the friend-menu presenter once its dialog is dismissed.
 */
package com.tallaza.randomchat.fragment

import android.content.DialogInterface
import app.ui.binding.FriendMenuBase

internal class PresenterDismissListener(private val presenter: FriendMenuBase) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog : DialogInterface)  {
        presenter.unbind()
    }
}
