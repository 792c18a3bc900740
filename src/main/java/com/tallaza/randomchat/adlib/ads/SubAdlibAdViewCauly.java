/*
 * A plain FrameLayout whose package-private fields give same-package code a static interstitial
 * handler, a got-ad flag and a Cauly banner slot.
 */
package com.tallaza.randomchat.adlib.ads;

import android.content.Context;
import android.os.Handler;
import android.widget.FrameLayout;

import com.fsn.cauly.CaulyAdView;

/**
 * Owner that CaulyTimeoutRunnable and CaulyInterstitialListener report to. The tree has no adlib
 * sub-view for Cauly and nothing binds one to adlib, so this holds only the members those helpers
 * use and serves no ad.
 */
public class SubAdlibAdViewCauly extends FrameLayout {
    /** Receives interstitial results tagged "CAULY": 1 received, -1 failed, 8527 closed. */
    static Handler intersHandler;

    /**
     * Starts false; no method in this class reads or sets it.
     */
    boolean bGotAd;
    /**
     * Null unless assigned from outside, because the constructor creates no Cauly view.
     */
    CaulyAdView ad;

    public SubAdlibAdViewCauly(Context context) {
        super(context);
    }

    /** The banner got no ad; there is no mediation to hand over to. */
    void failed() {
    }
}
