/*
 * Abstract ViewDataBinding that holds six views of one layout as public final fields: a
 * RelativeLayout, a LinearLayout, an ImageView and three TextViews. Each field is set once from
 * the constructor argument of the same name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ListRowBase extends ViewDataBinding {

    /**
     * titleText, subtitleText and valueText are all TextViews, so only argument order keeps them
     * apart.
     */
    protected ListRowBase(Object bindingComponent, View root, int localFieldCount,
                          RelativeLayout rootLayout, ImageView iconImage, TextView titleText,
                          TextView subtitleText, TextView valueText, LinearLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.container = container;
    }

    public final RelativeLayout rootLayout;
    public final ImageView iconImage;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView valueText;
    public final LinearLayout container;

}
