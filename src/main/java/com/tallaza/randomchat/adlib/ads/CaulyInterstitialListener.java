/*
 * Forwards Cauly interstitial events to the static SubAdlibAdViewCauly.intersHandler as messages
 * tagged "CAULY": 1 on receipt, -1 on failure and 8527 on close. The handler is read again at each
 * event, so events that arrive while it is null are dropped.
 */
package com.tallaza.randomchat.adlib.ads;

import android.os.Message;

import com.fsn.cauly.CaulyInterstitialAd;
import com.fsn.cauly.CaulyInterstitialAdListener;

//---------------------------------------------------------------------------------------------------
final class CaulyInterstitialListener implements CaulyInterstitialAdListener {
    @Override
    public void onClosedInterstitialAd(CaulyInterstitialAd ad) {
        // Exceptions are caught here so that none propagates back into the Cauly SDK callback.
        try {
            if ( null != SubAdlibAdViewCauly.intersHandler ) {
                SubAdlibAdViewCauly.intersHandler.sendMessage(Message.obtain(SubAdlibAdViewCauly.intersHandler, 8527, "CAULY"));
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onFailedToReceiveInterstitialAd(CaulyInterstitialAd ad, int i, String s) {
        try {
            if ( null != SubAdlibAdViewCauly.intersHandler ) {
                SubAdlibAdViewCauly.intersHandler.sendMessage(Message.obtain(SubAdlibAdViewCauly.intersHandler, -1, "CAULY"));
            }
        } catch ( Exception e ) {
        }
    }

    @Override
    public void onLeaveInterstitialAd(CaulyInterstitialAd ad) {
    }

    @Override
    public void onReceiveInterstitialAd(CaulyInterstitialAd ad, boolean isCached) {
        try {
            if ( null != SubAdlibAdViewCauly.intersHandler ) {
                SubAdlibAdViewCauly.intersHandler.sendMessage(Message.obtain(SubAdlibAdViewCauly.intersHandler, 1, "CAULY"));
            }
            // show() runs even when no handler is set, so the ad still appears when nobody is told
            // it loaded.
            ad.show();
        } catch (Exception e) {
        }
    }
};
