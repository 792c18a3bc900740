/*
 * Opens the account recovery screen from the settings fragment. When the fragment has no activity,
 * no intent is built or started.
 */
package com.tallaza.randomchat.fragment

import com.common.randomchat.ui.recoveraccount.RecoverAccountActivity

class RecoverAccountAction(private val fragment: SettingFragment) : () -> Unit {
    override fun invoke() {
        openRecoverAccount()
    }

    private fun openRecoverAccount() {
        fragment.activity?.let { activity ->
            val intent = RecoverAccountActivity.createIntent(activity)
            fragment.startActivity(intent)
        }
    }
}
