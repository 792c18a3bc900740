/*
 * Counterpart of DisableSearchExposureAction: a dialog click turns the settings fragment's search
 * exposure on, ignoring the dialog and the button.
 */
package com.tallaza.randomchat.fragment

import android.content.DialogInterface

/**
 * Dialog handler that calls updateSearchExposure with true.
 */
internal class EnableSearchExposureAction(private val settingsFragment: SettingFragment) : (DialogInterface, Int) -> Unit {

    override fun invoke(dialog: DialogInterface, which: Int) {
        settingsFragment.updateSearchExposure(true)
    }

}
