// Stand-in for the SK planet tad interstitial (ad SDK, not served): never ready, so showAd() shows nothing.
package com.skplanet.tad;

public class AdInterstitial {
    public boolean isReady() {
        return false;
    }

    public void showAd() {
    }
}
