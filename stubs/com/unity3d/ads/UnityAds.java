// Stand-in for the Unity Ads SDK (not served): no ad is ever ready; show() answers with a show error on the main thread and never finishes an ad, so no reward follows.
package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class UnityAds {
    public enum FinishState { SKIPPED }

    public enum UnityAdsError { SHOW_ERROR }

    private static IUnityAdsListener listener;

    private UnityAds() {
    }

    public static void initialize(Activity activity, String gameId, IUnityAdsListener l, boolean testMode) {
        listener = l;
    }

    public static boolean isReady(String placementId) {
        // Always false, unlike Unity Ads, where a placement with a loaded ad reports true.
        return false;
    }

    public static void show(Activity activity, String placementId) {
        final IUnityAdsListener l = listener;
        if (l == null) return;
        new Handler(Looper.getMainLooper()).post(() -> l.onUnityAdsError(UnityAdsError.SHOW_ERROR, "no ad is ready"));
    }
}
