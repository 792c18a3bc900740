// Stand-in for the Tapjoy SDK (not served): connect succeeds, placements have no content, the currency balance is zero and spending fails; callbacks arrive on the main thread.
package com.tapjoy;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Hashtable;

public final class Tapjoy {
    private Tapjoy() {
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public static void connect(Context context, String sdkKey, Hashtable<String, ?> flags, TJConnectListener listener) {
        // Reports success without contacting any server; the key and flags are ignored.
        if (listener != null) post(listener::onConnectSuccess);
    }

    public static void setDebugEnabled(boolean enabled) {
    }

    public static TJPlacement getPlacement(String name, TJPlacementListener listener) {
        return new TJPlacement(listener);
    }

    public static void getCurrencyBalance(TJGetCurrencyBalanceListener listener) {
        if (listener != null) post(() -> listener.onGetCurrencyBalanceResponse("", 0));
    }

    public static void spendCurrency(int amount, TJSpendCurrencyListener listener) {
        if (listener != null) post(() -> listener.onSpendCurrencyResponseFailure("balance is 0"));
    }

    public static void onActivityStart(Activity activity) {
    }

    public static void onActivityStop(Activity activity) {
    }
}
