// Stand-in for an Audience Network view helper (SDK internals, not served): screen density and setting a view's background, the two members the native-ad template layouts use.
package com.facebook.ads.b.p.a;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;

public final class u {
    /** Screen density (px per dp). */
    public static final float b = Resources.getSystem().getDisplayMetrics().density;

    private u() {
    }

    /** Sets the view's background. */
    public static void a(View view, Drawable background) {
        view.setBackground(background);
    }
}
