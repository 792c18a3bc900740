/*
 * Saves the popup switch state to AppPreferences.isNotiPopup on every change.
 */
package com.tallaza.randomchat.fragment

import android.widget.CompoundButton
import app.pref.AppPreferences

internal object PopupToggleListener : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        AppPreferences.isNotiPopup = isChecked
    }
}
