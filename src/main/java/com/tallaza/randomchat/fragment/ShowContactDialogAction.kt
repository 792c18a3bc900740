/*
 * Wraps SettingFragment.showContactDialog as a no-argument callback that delegates through a
 * private method.
 */
package com.tallaza.randomchat.fragment

class ShowContactDialogAction(private val fragment: SettingFragment) : () -> Unit {

    override fun invoke() = showContactDialog()

    private fun showContactDialog() {
        // Only shows the fragment's contact dialog; no friend data is fetched here.
        fragment.showContactDialog()
    }
}
