/*
 * Relays TAD banner results to the owning SubAdlibAdViewTAD; only load and failure are acted on,
 * and the remaining callbacks are empty.
 */
package com.tallaza.randomchat.adlib.ads;

import com.skplanet.tad.AdListener;
import com.skplanet.tad.AdRequest;

//-------------------------------------------------------------------------------------------------
class TadAdListener implements AdListener {
    final SubAdlibAdViewTAD owner;

    TadAdListener(SubAdlibAdViewTAD _ov) {
        owner = _ov;
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdDismissScreen() {
    }

    @Override
    public void onAdExpandClosed() {
    }

    @Override
    public void onAdExpanded() {
    }

    @Override
    public void onAdFailed(AdRequest.ErrorCode errorCode) {
        // bGotAd is set on failure as well, so TadTimeoutRunnable returns early instead of tearing
        // down the view and calling failed() again.
        owner.bGotAd = true;
        owner.failed();
    }

    @Override
    public void onAdLeaveApplication() {
    }

    @Override
    public void onAdLoaded() {
        // Because the flag is set before gotAd(), a timeout that fires afterwards leaves the
        // loaded view in place.
        owner.bGotAd = true;
        owner.gotAd();
    }

    @Override
    public void onAdPresentScreen() {
    }

    @Override
    public void onAdResizeClosed() {
    }

    @Override
    public void onAdResized() {
    }

    @Override
    public void onAdWillLoad() {
    }
}
