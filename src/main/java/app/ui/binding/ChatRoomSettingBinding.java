/*
 * Binds a root LinearLayout and three TextViews for ChatRoomSettingBase. mapBindings gathers the
 * root into slot 0 and the views with ids in sViewsWithIds into slots 1 to 3. The private
 * constructor casts and forwards them, and invalidateAll then flags a rebind. Nothing is bound to
 * data: setVariable stores nothing, onFieldChange reports no change and executeBindings only
 * clears mDirtyFlags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.base.ResourceIds;

public class ChatRoomSettingBinding extends ChatRoomSettingBase {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public ChatRoomSettingBinding(DataBindingComponent bindingComponent, View view) {
        // The length 4 must exceed the largest slot index, here 3; a fourth id entry would need 5.
        this(bindingComponent, view, mapBindings
                (bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private ChatRoomSettingBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Fields follow argument position: slot 2 (id modify_name) goes to modifyNameText, and
        // slot 3 (id leave) goes to leaveText.
        super(bindingComponent, view, 0
                , (LinearLayout) bindings[0]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
        );

        // Clears the tag mapBindings read from the root, then setRootTag stores this binding on
        // the root view.
        this.container.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings true; requestRebind runs only after the
            // lock is released.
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
        sViewsWithIds.put(ResourceIds.chat_room_name, 1);
        sViewsWithIds.put(ResourceIds.modify_name, 2);
        sViewsWithIds.put(ResourceIds.leave, 3);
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
