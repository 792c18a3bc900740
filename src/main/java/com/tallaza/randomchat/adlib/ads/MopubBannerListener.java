/*
 * Relays MoPub banner results to the owning SubAdlibAdViewMopub; only load and failure are acted
 * on, and the other banner callbacks are empty.
 */
package com.tallaza.randomchat.adlib.ads;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;

//-------------------------------------------------------------------------------------------------
class MopubBannerListener implements MoPubView.BannerAdListener {
    final SubAdlibAdViewMopub owner;
    MopubBannerListener(SubAdlibAdViewMopub _ov) {
        owner = _ov;
    }

    @Override
    public void onBannerClicked(MoPubView banner) {
    }

    @Override
    public void onBannerCollapsed(MoPubView banner) {
    }

    @Override
    public void onBannerExpanded(MoPubView banner) {
    }

    @Override
    public void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode) {
        // bGotAd is set on failure too, so MopubTimeoutRunnable returns early and failed() is not
        // reported a second time.
        owner.bGotAd = true;
        owner.failed();
    }

    @Override
    public void onBannerLoaded(MoPubView banner) {
        owner.queryAd();
        owner.bGotAd = true;
        owner.gotAd();
    }
}
