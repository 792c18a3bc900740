/*
 * Exposes the title text and the subtitle text of a two-text screen as public final fields. A
 * subclass such as UpgradeRequiredActivityBinding maps its layout and passes both views up through
 * the protected constructor. The subtitle comes first and the title second.
 */
package com.tallaza.randomchat.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Screen with a title text and a tappable subtitle text. Each field is assigned once by the
 * subclass, in parameter order.
 */
public abstract class TwoTextBaseBinding extends ViewDataBinding {
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;

    protected TwoTextBaseBinding(Object bindingComponent, View root, int localFieldCount,
            TextView subtitleText,
            TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }
}
