// Stand-in for a Tapjoy placement (SDK not served): a request succeeds with no content available, so nothing is ever ready to show.
package com.tapjoy;

public class TJPlacement {
    private final TJPlacementListener listener;

    TJPlacement(TJPlacementListener listener) {
        this.listener = listener;
    }

    public void setVideoListener(TJPlacementVideoListener videoListener) {
    }

    public void requestContent() {
        // Succeeds at once but never follows with onContentReady.
        if (listener != null) Tapjoy.post(() -> listener.onRequestSuccess(this));
    }

    public boolean isContentAvailable() {
        return false;
    }

    public boolean isContentReady() {
        return false;
    }

    public void showContent() {
    }
}
