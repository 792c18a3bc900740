// Stand-in for the MoPub SDK-initialisation listener (ad SDK, not served).
package com.mopub.common;

public interface SdkInitializationListener {
    void onInitializationFinished();
}
