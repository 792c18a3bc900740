/*
 * A FrameLayout with a static init flag, a got-ad flag and empty banner hooks; only
 * loadInterstitial does work, answering every request at once with a no-fill message.
 */
package com.tallaza.randomchat.adlib.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.FrameLayout;

/**
 * Owner that the Mopub* helpers report to. The tree has no adlib sub-view for MoPub and nothing
 * binds one to adlib, so this holds only the members those helpers use and serves no ad.
 */
public class SubAdlibAdViewMopub extends FrameLayout {
    /** Set once the interstitial SDK init has finished (MopubInterstitialInitRunnable). */
    static boolean isInitIntersSDK;

    /**
     * Starts false; no method here changes it.
     */
    boolean bGotAd;

    public SubAdlibAdViewMopub(Context context) {
        super(context);
    }

    /** Answers an interstitial request with no fill: -1 tagged "MOPUB" on handler, if any. */
    static void loadInterstitial(Context context, Handler handler, String adTag) {
        // With a null handler the request is dropped; context and adTag are never read, so every
        // caller gets the same reply.
        if (handler != null) {
            // Queues a message with what -1, the failure code listed in the Cauly owner's handler
            // doc, and obj "MOPUB"; it is delivered later on the handler's thread.
            handler.sendMessage(Message.obtain(handler, -1, "MOPUB"));
        }
    }

    /** Builds the banner once the SDK is initialised; there is no banner to build. */
    void initMobpubView() {
    }

    /** Requests a banner; no ad is ever requested. */
    void query() {
    }

    /** Counts a loaded banner; none is ever loaded. */
    void queryAd() {
    }

    /** A banner arrived; there is no mediation to report to. */
    void gotAd() {
    }

    /** No banner arrived; there is no mediation to hand over to. */
    void failed() {
    }
}
