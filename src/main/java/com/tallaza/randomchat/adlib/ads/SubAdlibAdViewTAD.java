/*
 * A plain FrameLayout that gives same-package code a got-ad flag, an SK planet tad AdView slot and
 * two empty callbacks.
 */
package com.tallaza.randomchat.adlib.ads;

import android.content.Context;
import android.widget.FrameLayout;

import com.skplanet.tad.AdView;

/**
 * Owner that TadAdListener and TadTimeoutRunnable report to. The tree has no adlib sub-view for
 * SK planet tad and nothing binds one to adlib, so this holds only the members those helpers use
 * and serves no ad.
 */
public class SubAdlibAdViewTAD extends FrameLayout {
    /**
     * Starts false; no method here touches it.
     */
    boolean bGotAd;
    /**
     * Null unless set from outside, because the constructor builds no AdView.
     */
    AdView ad;

    public SubAdlibAdViewTAD(Context context) {
        super(context);
    }

    /** An ad arrived; there is no mediation to report to. */
    void gotAd() {
    }

    /** No ad arrived; there is no mediation to hand over to. */
    void failed() {
    }
}
