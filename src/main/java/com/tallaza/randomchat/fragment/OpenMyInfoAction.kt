/*
 * Starts the my-info screen from the settings fragment, skipping the launch if no activity is
 * attached.
 */
package com.tallaza.randomchat.fragment

import com.tallaza.randomchat.ui.myinfo.MyInfoActivity

class OpenMyInfoAction(private val fragment: SettingFragment) : () -> Unit {
    override fun invoke() = openMyInfo()

    private fun openMyInfo() {
        val activity = this.fragment.activity ?: return
        fragment.startActivity(MyInfoActivity.createIntent(activity))
    }
}
