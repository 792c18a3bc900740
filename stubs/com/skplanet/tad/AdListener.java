// Stand-in for the SK planet tad banner listener (ad SDK, not served): the callbacks TadAdListener implements.
package com.skplanet.tad;

public interface AdListener {
    void onAdWillLoad();

    void onAdLoaded();

    void onAdFailed(AdRequest.ErrorCode errorCode);

    void onAdClicked();

    void onAdPresentScreen();

    void onAdDismissScreen();

    void onAdLeaveApplication();

    void onAdExpanded();

    void onAdExpandClosed();

    void onAdResized();

    void onAdResizeClosed();
}
