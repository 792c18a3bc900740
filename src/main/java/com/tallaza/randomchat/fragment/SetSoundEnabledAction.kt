package com.tallaza.randomchat.fragment

import android.content.DialogInterface

/**
 * Dialog handler that calls updateExposure with true.
 */
internal class SetSoundEnabledAction(private val settingsFragment: SettingFragment) : (DialogInterface, Int) -> Unit {

    override fun invoke(dialog: DialogInterface, which: Int) {
        settingsFragment.updateSearchExposure(true)
    }

}
