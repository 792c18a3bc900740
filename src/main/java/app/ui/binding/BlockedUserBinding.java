/*
 * Binds the four views of BlockedUserBase to an inflated view. The public constructor has
 * mapBindings collect the root and the views whose ids appear in sViewsWithIds into an array. The
 * private constructor hands the slots to the base class, then tags the root and calls
 * invalidateAll. No variables or observable fields are bound, so a rebind only clears mDirtyFlags,
 * which hasPendingBindings reads.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.base.ResourceIds;
import de.hdodenhof.circleimageview.CircleImageView;

public class BlockedUserBinding extends BlockedUserBase {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public BlockedUserBinding(DataBindingComponent bindingComponent, View view) {
        // The array length 4 covers the root in slot 0 plus id slots 1 to 3; an id added with slot
        // 4 would need this raised to 5.
        this(bindingComponent, view, mapBindings
                (bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private BlockedUserBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 1 (profile_image) is the CircleImageView and slot 2 (name) is nameText, so the
        // argument order does not follow slot order.
        super(bindingComponent, view, 0
                , (LinearLayout) bindings[0]
                , (TextView) bindings[2]
                , (CircleImageView) bindings[1]
                , (TextView) bindings[3]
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
        sViewsWithIds.put(ResourceIds.name, 2);
        sViewsWithIds.put(ResourceIds.unblock, 3);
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
