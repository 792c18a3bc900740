/*
 * Starts SignOutActivity from the settings fragment. Unlike the recovery actions, it builds the
 * intent without checking whether the activity is null.
 */
package com.tallaza.randomchat.fragment

import android.content.Intent
import com.tallaza.randomchat.activity.SignOutActivity

class SignOutAction(private val fragment: SettingFragment) : () -> Unit {

    override fun invoke() {
        openSignOut()
    }

    private fun openSignOut() {
        fragment.startActivity(
            Intent(
                fragment.activity,
                SignOutActivity::class.java
            )
        )
    }
}
