/*
 * Opens the privacy policy with ACTION_VIEW from the settings fragment, using AppConfig.privacyUrl
 * when DeviceInfo.isKorean() is true and privacyEnUrl otherwise.
 */
package com.tallaza.randomchat.fragment

import android.content.Intent
import android.net.Uri
import app.base2.AppConfig
import app.util.DeviceInfo

internal class OpenPrivacyUrlAction(private val settingsFragment: SettingFragment) : () -> Unit {

    override fun invoke() {
        val policyUrl = if (DeviceInfo.isKorean()) AppConfig.privacyUrl else AppConfig.privacyEnUrl
        val policyIntent = Intent(Intent.ACTION_VIEW, Uri.parse(policyUrl))
        settingsFragment.startActivity(policyIntent)
    }
}
