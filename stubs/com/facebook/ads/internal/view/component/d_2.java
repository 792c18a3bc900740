// Stand-in for the Audience Network title/description block (SDK internals, not served): an empty vertical layout whose alignment is its gravity.
package com.facebook.ads.internal.view.component;

import android.content.Context;
import android.widget.LinearLayout;

public class d_2 extends LinearLayout {
    public d_2(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public void setAlignment(int alignment) {
        setGravity(alignment);
    }
}
