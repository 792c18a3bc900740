/*
 * Reports TAD interstitial events to a caller-supplied Handler as messages tagged "TAD": 1 on
 * load, -1 on failure and 8527 on dismissal. On load it also shows the stored interstitial if it
 * reports ready. Unlike the MoPub interstitial listener, it destroys nothing on failure or on
 * dismissal.
 */
package com.tallaza.randomchat.adlib.ads;

import android.os.Handler;
import android.os.Message;

import com.skplanet.tad.AdInterstitial;
import com.skplanet.tad.AdInterstitialListener;
import com.skplanet.tad.AdRequest;

final class TadInterstitialAdListener implements AdInterstitialListener {
    final Handler handler;
    final AdInterstitial interstitial;

    TadInterstitialAdListener(Handler _h, AdInterstitial _in) {
        handler = _h;
        interstitial = _in;
    }

    @Override
    public void onAdDismissScreen() {
        try {
            if ( null != handler ) {
                handler.sendMessage(Message.obtain(handler, 8527, "TAD"));
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onAdFailed(AdRequest.ErrorCode errorCode) {
        try {
            if ( null != handler ) {
                handler.sendMessage(Message.obtain(handler, -1, "TAD"));
            }
        } catch ( Exception e ) {
        }
    }

    @Override
    public void onAdLeaveApplication() {
    }

    @Override
    public void onAdLoaded() {
        // The load message goes out before the readiness check, so the receiver learns of the load
        // even if the ad is not ready or showAd() throws.
        try {
            if ( null != handler ) {
                handler.sendMessage(Message.obtain(handler, 1, "TAD"));
            }
            if ( interstitial.isReady() ) {
                interstitial.showAd();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onAdPresentScreen() {
    }

    @Override
    public void onAdWillLoad() {
    }
}
