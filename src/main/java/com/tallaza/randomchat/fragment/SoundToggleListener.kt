/*
 * Saves the sound switch state to AppPreferences.isNotiSound on every change.
 */
package com.tallaza.randomchat.fragment

import android.widget.CompoundButton
import app.pref.AppPreferences

internal object SoundToggleListener : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        AppPreferences.isNotiSound = isChecked
    }
}
