// Stand-in for Crashlytics' core kit (not served by any registry): only the builder the app calls.
package com.crashlytics.android.core;

public class CrashlyticsCore {
    public static class Builder {
        public CrashlyticsCore build() {
            return new CrashlyticsCore();
        }
    }
}
