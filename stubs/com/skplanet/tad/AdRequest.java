// Stand-in for the SK planet tad request (ad SDK, not served): only its error-code type is used.
package com.skplanet.tad;

public class AdRequest {
    public enum ErrorCode {
    }
}
