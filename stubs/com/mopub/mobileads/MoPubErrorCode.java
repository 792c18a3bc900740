// Stand-in for the MoPub error codes (ad SDK, not served): the app only passes the type through.
package com.mopub.mobileads;

/**
 * Has no constants, unlike MoPub's.
 */
public enum MoPubErrorCode {
}
