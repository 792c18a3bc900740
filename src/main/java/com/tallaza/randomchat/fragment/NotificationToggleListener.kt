/*
 * Master notification switch that stores its state in AppPreferences.isNotiEnable and shows the
 * popup, sound and vibrate options only while it is on, setting them to GONE otherwise.
 */
package com.tallaza.randomchat.fragment

import android.view.View
import android.widget.CompoundButton
import app.pref.AppPreferences
import app.ui.binding.NotificationSettingsBaseBinding

internal class NotificationToggleListener(private val binding: NotificationSettingsBaseBinding) : CompoundButton.OnCheckedChangeListener {


    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        AppPreferences.isNotiEnable = isChecked
        binding.popup.visibility = if (isChecked) View.VISIBLE else View.GONE
        binding.sound.visibility = if (isChecked) View.VISIBLE else View.GONE
        binding.vibrate.visibility = if (isChecked) View.VISIBLE else View.GONE
    }

}
