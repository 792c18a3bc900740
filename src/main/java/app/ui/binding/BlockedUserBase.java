/*
 * Abstract ViewDataBinding that holds four views of one layout, a LinearLayout, a CircleImageView
 * and two TextViews, as public final fields that callers read directly.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class BlockedUserBase extends ViewDataBinding {

    /**
     * A subclass supplies the views in this argument order; the two TextViews share a type, so
     * swapping them would still compile but fill the wrong fields.
     */
    protected BlockedUserBase(Object bindingComponent, View root, int localFieldCount,
                              LinearLayout container, TextView nameText,
                              CircleImageView profileImage, TextView unblockText) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.nameText = nameText;
        this.profileImage = profileImage;
        this.unblockText = unblockText;
    }

    public final LinearLayout container;
    public final TextView nameText;
    public final CircleImageView profileImage;
    public final TextView unblockText;

}
