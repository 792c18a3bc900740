/*
 * Exposes the record dialog's icon, time and title views as public final fields. RecordBinding
 * maps its layout and passes the views up through the protected constructor in the order icon,
 * time, title. That order differs from the title-before-time order of its slot table.
 */
package com.tallaza.randomchat.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Record dialog body: the record/stop/play icon, a title and the elapsed time. Each field is
 * assigned once by the subclass, in parameter order.
 */
public abstract class RecordTimeBaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView titleText;

    protected RecordTimeBaseBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView iconImage,
            TextView timeText,
            TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.iconImage = iconImage;
        this.timeText = timeText;
        this.titleText = titleText;
    }
}
