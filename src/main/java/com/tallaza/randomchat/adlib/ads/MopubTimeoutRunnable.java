/*
 * Timeout check for a MoPub banner: it does nothing if MopubBannerListener already set bGotAd on
 * load or failure, and otherwise it reports failure to the owner.
 */
package com.tallaza.randomchat.adlib.ads;

//-------------------------------------------------------------------------------------------------
class MopubTimeoutRunnable implements Runnable {
    final SubAdlibAdViewMopub owner;
    MopubTimeoutRunnable(SubAdlibAdViewMopub _ov) {
        owner = _ov;
    }

    @Override
    public void run() {
        if (owner.bGotAd)
            return;
        owner.failed();
    }
}
