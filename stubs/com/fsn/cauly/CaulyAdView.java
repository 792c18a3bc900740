// Stand-in for the Cauly banner view (ad SDK, not served): an empty view that shows nothing.
package com.fsn.cauly;

import android.content.Context;
import android.widget.FrameLayout;

public class CaulyAdView extends FrameLayout {
    public CaulyAdView(Context context) {
        super(context);
    }

    public void pause() {
    }
}
