/*
 * Abstract ViewDataBinding that exposes a root LinearLayout and two TextViews of one layout as
 * public final fields, assigned once by the constructor in argument order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class GenderChoiceBase extends ViewDataBinding {

    /**
     * Both text arguments are TextViews, so their order alone picks the field.
     */
    protected GenderChoiceBase(Object bindingComponent, View root, int localFieldCount,
                               LinearLayout container, TextView femaleText, TextView maleText) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.femaleText = femaleText;
        this.maleText = maleText;
    }

    public final LinearLayout container;
    public final TextView femaleText;
    public final TextView maleText;

}
