package com.tallaza.randomchat.messages

import android.content.Intent
import android.net.Uri
import com.tallaza.randomchat.R
import com.tallaza.randomchat.RCApplication

object MarketOpener {

    fun openMarket(appName: String, url: String?) {
        var url = url
        if (url != null && !url.isEmpty()) {
            url = url
        } else {
            url = "market://details?id=" + RCApplication.instance.packageName
        }

        val intent: Intent
        try {
            intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            // Needed because the intent starts from the application context rather than an
            // activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            RCApplication.instance.startActivity(intent)
        } catch (e: Exception) {
            val failMessage =
                RCApplication.instance.getString(R.string.fail_open_market)
            val message = String.format(failMessage, appName)
            ToastHelper.showMessage(message)
        }

    }
}
