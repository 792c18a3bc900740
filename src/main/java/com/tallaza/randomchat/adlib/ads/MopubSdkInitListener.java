/*
 * Waits for MoPub SDK initialization on behalf of a banner owner, then posts MopubInitRunnable 100
 * ms later on a Handler bound to the current thread's Looper.
 */
package com.tallaza.randomchat.adlib.ads;

import android.os.Handler;

import com.mopub.common.SdkInitializationListener;

//-------------------------------------------------------------------------------------------------
class MopubSdkInitListener implements SdkInitializationListener {
    final SubAdlibAdViewMopub owner;
    MopubSdkInitListener(SubAdlibAdViewMopub _ov) {
        owner = _ov;
    }

    @Override
    public void onInitializationFinished() {
        new Handler().postDelayed(new MopubInitRunnable(this), 100);
    }
}
