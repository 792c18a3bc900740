/*
 * A callback that shares the app through ShareHelper, using the settings fragment's activity and
 * the package name. Nothing happens while the fragment has no activity.
 */
package com.tallaza.randomchat.fragment

import app.base.AppRuntime
import app.util.ShareHelper

class ShareAppAction(private val fragment: SettingFragment) : () -> Unit {
    override fun invoke() = shareApp()

    private fun shareApp() {
        if (this.fragment.activity == null) {
            return
        }
        val activity = this.fragment.activity ?: return
        // The application's package name identifies this app for sharing.
        val packageName = AppRuntime.instance.packageName
        ShareHelper.shareApp(activity, packageName)
    }
}
