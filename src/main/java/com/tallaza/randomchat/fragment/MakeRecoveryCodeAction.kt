/*
 * Opens the make-recovery-code screen from the settings fragment. When the fragment has no
 * activity, nothing starts.
 */
package com.tallaza.randomchat.fragment

import com.common.randomchat.ui.makerecoverycode.MakeRecoverCodeActivity

class MakeRecoveryCodeAction(private val fragment: SettingFragment) : () -> Unit {
    override fun invoke() {
        openMakeRecoveryCode()
    }

    private fun openMakeRecoveryCode() {
        fragment.activity?.let { activity ->
            val intent = MakeRecoverCodeActivity.createIntent(activity)
            fragment.startActivity(intent)
        }
    }
}
