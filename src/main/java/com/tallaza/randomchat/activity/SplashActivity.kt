/*
 * Extends the shared splash screen. onCreate requests the Firebase instance ID and starts
 * Crashlytics through Fabric, and when the splash finishes the activity opens the next screen.
 */
package com.tallaza.randomchat.activity

import android.content.Intent
import android.os.Bundle
import app.util.NetworkUtil
import com.crashlytics.android.Crashlytics
import com.google.firebase.iid.FirebaseInstanceId
import io.fabric.sdk.android.Fabric

class SplashActivity : app.rejoin.SplashActivity() {
    override fun onSplashFinished() {
        // Opens MainActivity only when a network connection is present; otherwise it opens
        // NoNetworkActivity.
        val intent = Intent(this@SplashActivity, if (NetworkUtil.isConnected(this)) MainActivity::class.java else NoNetworkActivity::class.java)
        startActivity(intent)
        // Finishing here means that pressing back on the next screen does not return to the
        // splash.
        finish()
    }

    private fun initPlaceholder() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val instance = FirebaseInstanceId.getInstance()
        instance.getInstanceId()
        initPlaceholder()
        Fabric.with(this, Crashlytics())
    }
}
