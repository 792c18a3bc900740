/*
 * Binds a seven-view layout for ChatRoomItemBase. The public constructor asks mapBindings to fill
 * a seven-slot array from the root and the ids in sViewsWithIds. The private constructor passes
 * the slots to the base constructor, clears the root tag, stores this binding on the root and
 * marks everything dirty. With no variables or observed fields, executeBindings only resets
 * mDirtyFlags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.base.ResourceIds;
import de.hdodenhof.circleimageview.CircleImageView;

public class ChatRoomItemBinding extends ChatRoomItemBase {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public ChatRoomItemBinding(DataBindingComponent bindingComponent, View view) {
        // Seven slots: slot 0 for the root and slots 1 to 6 from the id table, so the count must
        // stay one above the highest slot index.
        this(bindingComponent, view, mapBindings
                (bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    private ChatRoomItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The order follows the base parameters, not the slots: has_new_message (slot 6) becomes
        // newMessageBadge, message (5) messageText, name (3) nameText and update_time (4)
        // timeText.
        super(bindingComponent, view, 0
                , (ImageView) bindings[2]
                , (LinearLayout) bindings[0]
                , (TextView) bindings[6]
                , (TextView) bindings[5]
                , (TextView) bindings[3]
                , (CircleImageView) bindings[1]
                , (TextView) bindings[4]
        );

        this.container.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // binding index of each view id
    static {
        sViewsWithIds.put(ResourceIds.profile_image, 1);
        sViewsWithIds.put(ResourceIds.chat_room_type, 2);
        sViewsWithIds.put(ResourceIds.name, 3);
        sViewsWithIds.put(ResourceIds.update_time, 4);
        sViewsWithIds.put(ResourceIds.message, 5);
        sViewsWithIds.put(ResourceIds.has_new_message, 6);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
