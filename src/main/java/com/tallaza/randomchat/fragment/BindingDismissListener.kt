/*
 * Dismiss listener that calls unbind on the notification-settings binding once the dialog it is
 * attached to closes.
 */
package com.tallaza.randomchat.fragment

import android.content.DialogInterface
import app.ui.binding.NotificationSettingsBaseBinding

internal class BindingDismissListener(private val binding: NotificationSettingsBaseBinding) : DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface) {
        binding.unbind()
    }
}
