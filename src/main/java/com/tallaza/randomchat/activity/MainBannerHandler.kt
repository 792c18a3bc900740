/*
 * Handles banner ad messages for MainActivity: what 1 makes adContainer visible and logs, -1 only
 * logs, other codes do nothing. The binding is fetched again for each message.
 */
package com.tallaza.randomchat.activity

import android.os.Handler
import android.os.Message
import android.view.View
import app.ui.binding.MainScreenBinding
import app.util.DebugLog

class MainBannerHandler(private val activity: MainActivity) : Handler() {

    private val binding: MainScreenBinding?
        get() = MainActivity.getBindingOf(activity)

    override fun handleMessage(msg: Message) {
        try {
            when (msg.what) {
                1 -> {
                    binding?.adContainer?.visibility = View.VISIBLE
                    // A null or non-String msg.obj makes this cast throw, and the catch swallows
                    // it.
                    DebugLog.log("ADLIBr", "[Banner] onReceiveAd " + msg.obj as String)
                }
                -1 -> DebugLog.log("ADLIBr", "[Banner] onFailedToReceiveAd " + msg.obj as String)
                else -> {
                }
            }
        } catch (e: Exception) {
            // do nothing
        }

    }
}
