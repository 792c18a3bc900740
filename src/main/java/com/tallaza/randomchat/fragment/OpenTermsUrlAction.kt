/*
 * Opens the terms of service with ACTION_VIEW from the settings fragment, using
 * AppConfig.termOfServiceUrl when DeviceInfo.isKorean() is true and termOfServiceEnUrl otherwise.
 */
package com.tallaza.randomchat.fragment

import android.content.Intent
import android.net.Uri
import app.base2.AppConfig
import app.util.DeviceInfo

internal class OpenTermsUrlAction(private val settingsFragment: SettingFragment) : () -> Unit {

    override fun invoke() {
        val termsUrl = if (DeviceInfo.isKorean()) AppConfig.termOfServiceUrl else AppConfig.termOfServiceEnUrl
        val termsIntent = Intent(Intent.ACTION_VIEW, Uri.parse(termsUrl))
        settingsFragment.startActivity(termsIntent)
    }
}
