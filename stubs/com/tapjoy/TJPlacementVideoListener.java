// Stand-in for the Tapjoy video listener (SDK not served): the callbacks TapjoyVideoListener implements.
package com.tapjoy;

public interface TJPlacementVideoListener {
    void onVideoStart(TJPlacement placement);

    void onVideoError(TJPlacement placement, String message);

    void onVideoComplete(TJPlacement placement);
}
