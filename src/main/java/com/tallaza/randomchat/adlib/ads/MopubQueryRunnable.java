/*
 * Wraps a call to the owner's query() as a Runnable so that it can be posted and run later.
 */
package com.tallaza.randomchat.adlib.ads;

//-------------------------------------------------------------------------------------------------
class MopubQueryRunnable implements Runnable {
    final SubAdlibAdViewMopub owner;
    MopubQueryRunnable(SubAdlibAdViewMopub _ov) {
        owner = _ov;
    }

    @Override
    public void run() {
        owner.query();
    }
}
