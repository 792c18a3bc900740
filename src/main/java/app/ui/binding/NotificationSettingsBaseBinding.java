/*
 * Holds final references to a LinearLayout root and four SwitchCompat toggles, stored once by the
 * protected constructor. Here rootLayout is a public base field, so NotificationSettingsBinding
 * passes slot 0 into it and keeps no root of its own.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

public abstract class NotificationSettingsBaseBinding extends ViewDataBinding {

    @androidx.annotation.NonNull
    public final LinearLayout rootLayout;

    @androidx.annotation.NonNull
    public final SwitchCompat enable;

    @androidx.annotation.NonNull
    public final SwitchCompat popup;

    @androidx.annotation.NonNull
    public final SwitchCompat sound;

    @androidx.annotation.NonNull
    public final SwitchCompat vibrate;

    /**
     * Stores the root and the four switches in the order given. NotificationSettingsBinding passes
     * slots 0 to 4 in ascending order.
     */
    protected NotificationSettingsBaseBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout rootLayout, SwitchCompat enable, SwitchCompat popup, SwitchCompat sound, SwitchCompat vibrate) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.enable = enable;
        this.popup = popup;
        this.sound = sound;
        this.vibrate = vibrate;
    }

}
