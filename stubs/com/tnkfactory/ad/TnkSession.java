// Stand-in for the TNK offerwall SDK (not served): the point balance is 0, purchases fail (transaction id -1) and the ad list has no offers; callbacks arrive on the main thread.
package com.tnkfactory.ad;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class TnkSession {
    private TnkSession() {
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public static void enableLogging(boolean enabled) {
    }

    /** Answers onReturn(context, Integer 0). */
    public static void queryPoint(Context context, boolean showProgress, ServiceCallback callback) {
        // showProgress is ignored, and no dialog is shown.
        if (callback != null) post(() -> callback.onReturn(context, Integer.valueOf(0)));
    }

    /** Answers onReturn(context, long[]{0, -1}): balance 0, no transaction. */
    public static void purchaseItem(Context context, int cost, String itemName, boolean showProgress, ServiceCallback callback) {
        if (callback != null) post(() -> callback.onReturn(context, new long[] {0L, -1L}));
    }

    /** Opens nothing and answers onFailure(-1). */
    public static void popupAdList(Activity activity, String title, TnkAdListener listener) {
        if (listener != null) post(() -> listener.onFailure(-1));
    }
}
