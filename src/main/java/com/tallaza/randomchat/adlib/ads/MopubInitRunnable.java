/*
 * Deferred step posted after MoPub SDK initialization; it reaches the banner owner through the
 * listener and calls initMobpubView() on it.
 */
package com.tallaza.randomchat.adlib.ads;

//-------------------------------------------------------------------------------------------------
class MopubInitRunnable implements Runnable {
    final MopubSdkInitListener listener;
    MopubInitRunnable(MopubSdkInitListener _l) {
        listener = _l;
    }

    @Override
    public void run() {
        listener.owner.initMobpubView();
    }
}
