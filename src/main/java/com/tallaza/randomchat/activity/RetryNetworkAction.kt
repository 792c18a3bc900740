/*
 * Retry action for the no-network screen, used as a no-argument function. It checks connectivity
 * with the application context; if connected it starts MainActivity, otherwise it only shows a
 * toast.
 */
package com.tallaza.randomchat.activity

import android.content.Intent
import app.util.NetworkUtil
import com.tallaza.randomchat.R
import com.tallaza.randomchat.RCApplication
import com.tallaza.randomchat.messages.ToastHelper

class RetryNetworkAction(private val activity: NoNetworkActivity) : () -> Unit {
    override fun invoke() {
        retryConnection()
    }

    fun retryConnection() {
        // ネットワーク接続状態をチェック
        if (NetworkUtil.isConnected(RCApplication.instance)) {
            // ネットワーク接続状態のため、再接続
            val intent = Intent(activity, MainActivity::class.java)
            activity.startActivity(intent)
            // Finishing removes the no-network screen, so Back from MainActivity does not return
            // to it.
            activity.finish()
        } else {
            // ネットワー接続されていない
            ToastHelper.showMessage(R.string.no_network_check)
        }
    }
}
