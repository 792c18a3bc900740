// Stand-in for the Audience Network component context the template layouts receive (SDK internals, not served): gives the Context the base layout c_2 is built in.
package com.facebook.ads.internal.view.component.a;

import android.content.Context;

public abstract class d_2 {
    public abstract Context getContext();
}
