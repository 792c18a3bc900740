/*
 * Runs after the MoPub SDK finishes initializing: it first sets the static isInitIntersSDK flag
 * and then loads an interstitial using the context, handler and tag saved in the listener.
 */
package com.tallaza.randomchat.adlib.ads;

//---------------------------------------------------------------------------------------------------
//interstitial용 아답터 코드 시작
//---------------------------------------------------------------------------------------------------
class MopubInterstitialInitRunnable implements Runnable {
    final MopubInterstitialInitListener parent;
    MopubInterstitialInitRunnable(MopubInterstitialInitListener _p) {
        parent = _p;
    }

    @Override
    public void run() {
        SubAdlibAdViewMopub.isInitIntersSDK = true;
        SubAdlibAdViewMopub.loadInterstitial(parent.context, parent.handler, parent.adTag);
    }
}
