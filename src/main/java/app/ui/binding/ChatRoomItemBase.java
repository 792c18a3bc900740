/*
 * Abstract ViewDataBinding holding seven views of one layout as public final fields: a root
 * LinearLayout, an ImageView, a CircleImageView and four TextViews. A subclass resolves the views
 * and passes them to the constructor, which stores each in the field of the same name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ChatRoomItemBase extends ViewDataBinding {

    /**
     * Four arguments are TextViews, so their order is the only thing that sends each view to the
     * right field.
     */
    protected ChatRoomItemBase(Object bindingComponent, View root, int localFieldCount,
                               ImageView typeIcon, LinearLayout container,
                               TextView newMessageBadge, TextView messageText,
                               TextView nameText, CircleImageView profileImage,
                               TextView timeText) {
        super(bindingComponent, root, localFieldCount);
        this.typeIcon = typeIcon;
        this.container = container;
        this.newMessageBadge = newMessageBadge;
        this.messageText = messageText;
        this.nameText = nameText;
        this.profileImage = profileImage;
        this.timeText = timeText;
    }

    public final ImageView typeIcon;
    public final LinearLayout container;
    public final TextView newMessageBadge;
    public final TextView messageText;
    public final TextView nameText;
    public final CircleImageView profileImage;
    public final TextView timeText;

}
