package com.tallaza.randomchat.fragment

import app.base.AppRuntime
import app.util.ShareHelper

class RateAppAction(private val fragment: SettingFragment) : () -> Unit {
    override fun invoke() = rateApp()

    private fun rateApp() {
        if (this.fragment.activity == null) {
            return
        }
        val activity = this.fragment.activity ?: return
        // The application's package name identifies this app for sharing.
        val packageName = AppRuntime.instance.packageName
        ShareHelper.shareApp(activity, packageName)
    }
}
