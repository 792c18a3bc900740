/*
 * Creates a UserItemBinding from an inflated view. mapBindings fills six slots: the root in slot
 * 0, and the views with IDs color, profile_image, title, country and time in slots 1 to 5. The
 * private constructor casts them in the superclass's parameter order. The layout has no variables,
 * so rebinding only sets and clears mDirtyFlags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import app.base.ResourceIds;

public class UserItemBindingImpl extends UserItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.color, 1);
        sViewsWithIds.put(ResourceIds.profile_image, 2);
        sViewsWithIds.put(ResourceIds.title, 3);
        sViewsWithIds.put(ResourceIds.country, 4);
        sViewsWithIds.put(ResourceIds.time, 5);
    }
    private long mDirtyFlags = -1L;

    public UserItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 6 is five ID slots plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id is accepted and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = mDirtyFlags;
            // Cleared under the lock so hasPendingBindings reports false afterwards.
            mDirtyFlags = 0;
        }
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

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    private UserItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in parameter order: country is slot 4, time slot 5 and title slot 3, so
        // the TextView arguments do not run in slot order.
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[4]
            , (CircleImageView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            );
        // rootLayout is bindings[0], set by the superclass, and clearing its tag requires that
        // slot to be non-null.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // invalidate flag and view changes
        invalidateAll();
    }

}
