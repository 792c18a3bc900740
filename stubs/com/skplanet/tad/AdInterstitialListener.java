// Stand-in for the SK planet tad interstitial listener (ad SDK, not served): the callbacks TadInterstitialAdListener implements.
package com.skplanet.tad;

public interface AdInterstitialListener {
    void onAdWillLoad();

    void onAdLoaded();

    void onAdFailed(AdRequest.ErrorCode errorCode);

    void onAdPresentScreen();

    void onAdDismissScreen();

    void onAdLeaveApplication();
}
