/*
 * Lets the settings fragment's notification dialog be passed around as a plain function value,
 * opened on every call.
 */
package com.tallaza.randomchat.fragment

/**
 * Shows the notification dialog of the given settings fragment.
 */
internal class ShowNotificationDialogAction(private val settingsFragment: SettingFragment) : () -> Unit {

    override fun invoke() {
        settingsFragment.showNotificationDialog()
    }
}
