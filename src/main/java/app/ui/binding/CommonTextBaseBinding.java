/*
 * Holds final references to a LinearLayout root and two text views, stored once through the
 * protected constructor. TextFreeBinding passes its slot 0 straight into rootLayout, then its free
 * and text slots into freeText and text.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class CommonTextBaseBinding extends ViewDataBinding {

    @androidx.annotation.NonNull
    public final LinearLayout rootLayout;

    @androidx.annotation.NonNull
    public final TextView freeText;

    @androidx.annotation.NonNull
    public final TextView text;

    protected CommonTextBaseBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout rootLayout, TextView freeText, TextView text) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.freeText = freeText;
        this.text = text;
    }

}
