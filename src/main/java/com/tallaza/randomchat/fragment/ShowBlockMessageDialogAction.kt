/*
 * Wraps SettingFragment.showBlockMessageDialog as a no-argument callback, so it can be passed
 * wherever a () -> Unit is expected.
 */
package com.tallaza.randomchat.fragment

class ShowBlockMessageDialogAction(private val fragment: SettingFragment) : () -> Unit {

    override fun invoke() {
        showBlockMessageDialog()
    }

    private fun showBlockMessageDialog() {
        // Invoking this shows the block message dialog of the settings fragment.
        fragment.showBlockMessageDialog()
    }
}
