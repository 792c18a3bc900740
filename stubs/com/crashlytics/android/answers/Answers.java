// Stand-in for Fabric's Answers kit (not served by any registry): the members the app calls;
// events go to the device log instead of an analytics service.
package com.crashlytics.android.answers;

import android.util.Log;

public class Answers {
    private static final Answers INSTANCE = new Answers();

    public static Answers getInstance() {
        return INSTANCE;
    }

    /**
     * Only logs; real Answers reports the event.
     */
    public void logPurchase(PurchaseEvent event) {
        Log.i("Answers", "purchase " + event);
    }
}
