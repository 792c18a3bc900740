/*
 * Timeout check for a Cauly banner request: if no ad has arrived by the time it runs, it pauses
 * the owner's ad view and then reports failure.
 */
package com.tallaza.randomchat.adlib.ads;

import com.fsn.cauly.CaulyAdView;

class CaulyTimeoutRunnable implements Runnable {
    final SubAdlibAdViewCauly owner;

    CaulyTimeoutRunnable(SubAdlibAdViewCauly _ov) {
        owner = _ov;
    }

    @Override
    public void run() {
        if (owner.bGotAd)
            return;

        CaulyAdView ad = owner.ad;
        if (ad != null) {
            ad.pause();
        }

        owner.failed();
    }
}
