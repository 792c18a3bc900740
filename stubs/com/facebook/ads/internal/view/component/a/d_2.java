// Stand-in for the Audience Network component context the template layouts receive (SDK internals, not served): holds the Context the base layout c_2 is built in.
package com.facebook.ads.internal.view.component.a;

import android.content.Context;

public class d_2 {
    private final Context context;

    public d_2(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
