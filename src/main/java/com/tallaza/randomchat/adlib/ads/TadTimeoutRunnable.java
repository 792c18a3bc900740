/*
 * Timeout check for a TAD banner: when no result has arrived, it removes the ad view from the
 * owner, destroys it, clears the reference and reports failure.
 */
package com.tallaza.randomchat.adlib.ads;

import com.skplanet.tad.AdView;

//-------------------------------------------------------------------------------------------------
class TadTimeoutRunnable implements Runnable {
    final SubAdlibAdViewTAD owner;

    TadTimeoutRunnable(SubAdlibAdViewTAD _ov) {
        owner = _ov;
    }

    @Override
    public void run() {
        if (owner.bGotAd)
            return;

        AdView ad = owner.ad;
        if (ad != null) {
            owner.removeView(ad);
            owner.ad.destroyAd();
            // Clearing owner.ad leaves no destroyed view behind for later use, and a repeated run
            // skips this block.
            owner.ad = null;
        }

        owner.failed();
    }
}
