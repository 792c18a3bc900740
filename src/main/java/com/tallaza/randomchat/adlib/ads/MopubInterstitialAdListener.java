/*
 * Reports MoPub interstitial events to a caller-supplied Handler as messages tagged "MOPUB": 1 on
 * load, -1 on failure and 8527 on dismissal. The listener keeps its own reference to the
 * interstitial and uses that one, not the callback argument, to show or destroy the ad. A loaded
 * ad is shown at once if ready, and the interstitial is destroyed after failure or after
 * dismissal.
 */
package com.tallaza.randomchat.adlib.ads;

import android.os.Handler;
import android.os.Message;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;

final class MopubInterstitialAdListener implements MoPubInterstitial.InterstitialAdListener {
    final Handler handler;
    final MoPubInterstitial interstitial;

    MopubInterstitialAdListener(Handler _h, MoPubInterstitial _in) {
        handler = _h;
        interstitial = _in;
    }

    @Override
    public void onInterstitialLoaded(MoPubInterstitial interstitial) {
        try {
            if ( null != handler ) {
                handler.sendMessage(Message.obtain(handler, 1, "MOPUB"));
            }
            // This is the stored field, not the callback parameter of the same name.
            if ( this.interstitial.isReady() ) {
                this.interstitial.show();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {
        try {
            // The failure message is sent before destroy(), so the receiver hears of the failure
            // even if destroying throws.
            if ( null != handler ) {
                handler.sendMessage(Message.obtain(handler, -1, "MOPUB"));
            }
            if ( null != this.interstitial ) {
                this.interstitial.destroy();
            }
        } catch ( Exception e ) {
        }
    }

    @Override
    public void onInterstitialShown(MoPubInterstitial interstitial) {
    }

    @Override
    public void onInterstitialClicked(MoPubInterstitial interstitial) {
    }

    @Override
    public void onInterstitialDismissed(MoPubInterstitial interstitial) {
        try {
            if ( null != handler ) {
                handler.sendMessage(Message.obtain(handler, 8527, "MOPUB"));
            }
            if ( null != this.interstitial ) {
                // Dismissal ends this ad's use: the interstitial is destroyed after the close
                // message is sent.
                this.interstitial.destroy();
            }
        } catch (Exception e) {
        }
    }
};
