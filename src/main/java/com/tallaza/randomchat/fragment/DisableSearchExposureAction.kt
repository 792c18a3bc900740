/*
 * Holds a SettingFragment and turns its search exposure off when the dialog button is pressed. The
 * dialog and the button index go unused.
 */
package com.tallaza.randomchat.fragment

import android.content.DialogInterface

/**
 * Dialog handler that calls updateSearchExposure with false.
 */
internal class DisableSearchExposureAction(private val settingsFragment: SettingFragment) : (DialogInterface, Int) -> Unit {

    override fun invoke(dialog: DialogInterface, which: Int) {
        settingsFragment.updateSearchExposure(false)
    }
}
