// Stand-in for the Audience Network native-ad template base layout (SDK internals, not served): holds an empty media container, title/description block and call-to-action button; no ad.
package com.facebook.ads.internal.view.component.a.a;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

public abstract class c_2 extends RelativeLayout {
    private final View mediaContainer;
    private final com.facebook.ads.internal.view.component.d_2 titleDescContainer;
    private final Button ctaButton;

    c_2(com.facebook.ads.internal.view.component.a.d_2 componentContext, com.facebook.ads.b.b.a.d_2 adData,
            boolean overlay, String text, com.facebook.ads.b.s.b.a.d_2 adStyle) {
        super(componentContext.getContext());
        Context context = componentContext.getContext();
        mediaContainer = new FrameLayout(context);
        mediaContainer.setId(View.generateViewId());
        titleDescContainer = new com.facebook.ads.internal.view.component.d_2(context);
        ctaButton = new Button(context);
    }

    /** Lays out the children; each template decides the arrangement. */
    protected abstract void a(Context context);

    protected boolean a() {
        return true;
    }

    protected boolean b() {
        return true;
    }

    protected com.facebook.ads.internal.view.component.d_2 getTitleDescContainer() {
        return titleDescContainer;
    }

    protected View getMediaContainer() {
        return mediaContainer;
    }

    protected View getCtaButton() {
        return ctaButton;
    }
}
