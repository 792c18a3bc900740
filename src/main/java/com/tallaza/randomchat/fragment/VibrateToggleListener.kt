/*
 * Saves the vibrate switch state to AppPreferences.isNotiVibrate on every change.
 */
package com.tallaza.randomchat.fragment

import android.widget.CompoundButton
import app.pref.AppPreferences

internal object VibrateToggleListener : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        AppPreferences.isNotiVibrate = isChecked
    }
}
