package com.tallaza.randomchat.fragment

/**
 * Reloads the country list of the given settings fragment when invoked.
 */
internal class ReloadSettingsAction(private val settingsFragment: SettingFragment) : () -> Unit {

    override fun invoke() {
        settingsFragment.loadCountryList()
    }

}
