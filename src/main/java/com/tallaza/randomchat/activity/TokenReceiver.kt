/*
 * Starts login through the main screen's home presenter when a broadcast carries the FCM token
 * extra; a broadcast without that extra, or a null presenter, does nothing.
 */
package com.tallaza.randomchat.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.tallaza.randomchat.fcm.RCFirebaseMessagingService

class TokenReceiver(private val activity: MainActivity) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.hasExtra(RCFirebaseMessagingService.getTokenName())) {
            val homePresenter = MainActivity.getHomePresenterOf(activity)
            homePresenter?.startLogin(activity, true, intent.getStringExtra(RCFirebaseMessagingService.getTokenName()))
        }
    }
}
