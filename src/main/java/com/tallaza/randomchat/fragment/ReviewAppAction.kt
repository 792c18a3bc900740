/*
 * A no-argument callback for SettingFragment. The review flag is written before the market opens,
 * and the app name string is read through the fragment's resources.
 */
package com.tallaza.randomchat.fragment

import app.pref.AppPreferences
import app.util.MarketLauncher
import com.tallaza.randomchat.R

/**
 * Records that the user went to review, then opens the market using the app name.
 */
internal class ReviewAppAction(private val settingsFragment: SettingFragment) : () -> Unit {

    override fun invoke() {
        AppPreferences.hadBeenToReview = true
        val appName = settingsFragment.getString(R.string.app_name)
        MarketLauncher.openMarket(appName)
    }

}
