// Stand-in for the TNK result callback (SDK not served): the one callback the app overrides.
package com.tnkfactory.ad;

import android.content.Context;

public abstract class ServiceCallback {
    public abstract void onReturn(Context context, Object result);
}
