// Stand-in for the mocoplex adlib banner manager (ad SDK, not served): never fills the banner and reports "failed to receive" (what -1) to the registered ads handler.
package com.mocoplex.adlib;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

public class AdlibManager {
    private Handler adsHandler;
    private int containerId;
    private boolean reported;

    /**
     * The key is ignored, and no ad request is ever made.
     */
    public AdlibManager(String key) {
    }

    public void onCreate(Context context) {
    }

    public void onResume(Context context) {
    }

    public void onPause(Context context) {
    }

    public void onDestroy(Context context) {
        adsHandler = null;
    }

    public void setAdsHandler(Handler handler) {
        adsHandler = handler;
        reportNoFill();
    }

    public void setAdsContainer(int id) {
        containerId = id;
        reportNoFill();
    }

    /** Once both a handler and a container are set: one -1 message on the handler's thread. */
    private void reportNoFill() {
        if (reported || adsHandler == null || containerId == 0) return;
        reported = true;
        adsHandler.sendMessage(Message.obtain(adsHandler, -1, "ADLIB"));
    }
}
