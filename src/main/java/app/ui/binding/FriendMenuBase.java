/*
 * Abstract ViewDataBinding that keeps a root LinearLayout and four TextViews of one layout as
 * public final fields, each set once from the constructor argument of the same name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FriendMenuBase extends ViewDataBinding {

    /**
     * All four TextView arguments share a type, so a swapped order compiles but fills the wrong
     * fields.
     */
    protected FriendMenuBase(Object bindingComponent, View root, int localFieldCount,
                             TextView titleText, LinearLayout container, TextView modifyNameText,
                             TextView deleteText, TextView blockText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.container = container;
        this.modifyNameText = modifyNameText;
        this.deleteText = deleteText;
        this.blockText = blockText;
    }

    public final TextView titleText;
    public final LinearLayout container;
    public final TextView modifyNameText;
    public final TextView deleteText;
    public final TextView blockText;

}
