/*
 * Invoked with no arguments, it opens the market using the app name string and the activity's
 * current reason.
 */
package com.tallaza.randomchat.activity

import com.tallaza.randomchat.R
import com.tallaza.randomchat.messages.MarketOpener

class AppNameMessageAction(private val activity: UpgradeRequiredActivity) : () -> Unit {
    override fun invoke() {
        MarketOpener.openMarket(activity.getString(R.string.app_name), activity.reason)
    }
}
