// Stand-in for the SK planet tad banner view (ad SDK, not served): an empty view that shows nothing.
package com.skplanet.tad;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }

    public void destroyAd() {
    }
}
