// Stand-in for the Cauly interstitial (ad SDK, not served): there is never an ad, so show() does nothing.
package com.fsn.cauly;

public class CaulyInterstitialAd {
    public void show() {
    }
}
