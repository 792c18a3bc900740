/*
 * Abstract ViewDataBinding holding a root LinearLayout and three TextViews of one layout as public
 * final fields, assigned once in the constructor from arguments a subclass supplies.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ChatRoomSettingBase extends ViewDataBinding {

    /**
     * The three TextViews share a type, so argument order alone decides which field each view
     * fills.
     */
    protected ChatRoomSettingBase(Object bindingComponent, View root, int localFieldCount,
                                  LinearLayout container, TextView chatRoomNameText,
                                  TextView modifyNameText, TextView leaveText) {
        super(bindingComponent, root, localFieldCount);

        this.container = container;
        this.chatRoomNameText = chatRoomNameText;
        this.modifyNameText = modifyNameText;
        this.leaveText = leaveText;
    }

    public final LinearLayout container;
    public final TextView chatRoomNameText;
    public final TextView modifyNameText;
    public final TextView leaveText;

}
