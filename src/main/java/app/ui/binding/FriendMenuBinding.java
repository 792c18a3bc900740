/*
 * Binds FriendMenuBase to an inflated view. The public constructor fills a five-slot array through
 * mapBindings, using the root for slot 0 and sViewsWithIds for slots 1 to 4. The private
 * constructor casts those slots into the base fields before tagging the root and calling
 * invalidateAll. No data is bound, so the dirty flag is the only state and executeBindings just
 * clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.base.ResourceIds;

public class FriendMenuBinding extends FriendMenuBase {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public FriendMenuBinding(DataBindingComponent bindingComponent, View view) {
        // Five slots: the root plus four ids; the count must stay above the highest id slot, 4.
        this(bindingComponent, view, mapBindings
                (bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private FriendMenuBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 1 (id friend_name) becomes titleText, slot 2 modifyNameText, slot 3 deleteText, and
        // slot 4 (id block) blockText. container is the root.
        super(bindingComponent, view, 0
                , (TextView) bindings[1]
                , (LinearLayout) bindings[0]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
        );

        this.container.setTag(null);
        setRootTag(view);
        // Sets mDirtyFlags to 1, so hasPendingBindings is true from the end of construction until
        // executeBindings runs.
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
        sViewsWithIds.put(ResourceIds.friend_name, 1);
        sViewsWithIds.put(ResourceIds.modify_name, 2);
        sViewsWithIds.put(ResourceIds.delete, 3);
        sViewsWithIds.put(ResourceIds.block, 4);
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
