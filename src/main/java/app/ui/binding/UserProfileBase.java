/*
 * Abstract ViewDataBinding that exposes six views of one layout as public final fields: a
 * LinearLayout, a plain View, a CircleImageView and three TextViews. Each is assigned once from
 * the matching constructor argument.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class UserProfileBase extends ViewDataBinding {

    /**
     * divider is typed only as View, so any kind of view can fill it; the three TextView arguments
     * depend on their order.
     */
    protected UserProfileBase(Object bindingComponent, View root, int localFieldCount,
                              LinearLayout infoContainer, View divider, TextView genderText,
                              CircleImageView avatarImage, TextView localeText,
                              TextView nameText) {
        super(bindingComponent, root, localFieldCount);
        this.infoContainer = infoContainer;
        this.divider = divider;
        this.genderText = genderText;
        this.avatarImage = avatarImage;
        this.localeText = localeText;
        this.nameText = nameText;
    }

    public final LinearLayout infoContainer;
    public final View divider;
    public final TextView genderText;
    public final CircleImageView avatarImage;
    public final TextView localeText;
    public final TextView nameText;

}
