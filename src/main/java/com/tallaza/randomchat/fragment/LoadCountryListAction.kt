/*
 * A no-argument callback that forwards to loadCountryList on the SettingFragment it was built
 * with.
 */
package com.tallaza.randomchat.fragment

/**
 * Loads the country list of the given settings fragment when invoked.
 */
internal class LoadCountryListAction(private val settingsFragment: SettingFragment) : () -> Unit {

    override fun invoke() {
        settingsFragment.loadCountryList()
    }

}
