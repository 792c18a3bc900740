/*
 * Holds the context, handler and ad tag needed to load a MoPub interstitial, and once the SDK
 * reports that initialization is finished it schedules MopubInterstitialInitRunnable with those
 * values 100 ms later.
 */
package com.tallaza.randomchat.adlib.ads;

import android.content.Context;
import android.os.Handler;

import com.mopub.common.SdkInitializationListener;

final class MopubInterstitialInitListener implements SdkInitializationListener {
    final Context context;
    final Handler handler;
    final String adTag;

    MopubInterstitialInitListener(Context _context, Handler _handler, String _adTag) {
        context = _context;
        handler = _handler;
        adTag = _adTag;
    }

    @Override
    public void onInitializationFinished() {
        // new Handler() binds to the calling thread's Looper, so this callback must arrive on a
        // thread that has one.
        new Handler().postDelayed(new MopubInterstitialInitRunnable(this), 100);
    }
}
