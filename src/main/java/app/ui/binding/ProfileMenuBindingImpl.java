/*
 * Fills a ContentTextBaseBinding from an inflated profile menu view. mapBindings gathers the root
 * and five views with IDs title, nick_name, send_message, report and delete into a six-slot array.
 * The private constructor casts them and passes the root LinearLayout first, then five TextViews.
 * With no variables, the only state is mDirtyFlags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.base.ResourceIds;

public class ProfileMenuBindingImpl extends ContentTextBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.title, 1);
        sViewsWithIds.put(ResourceIds.nick_name, 2);
        sViewsWithIds.put(ResourceIds.send_message, 3);
        sViewsWithIds.put(ResourceIds.report, 4);
        sViewsWithIds.put(ResourceIds.delete, 5);
    }
    private long mDirtyFlags = -1L;

    public ProfileMenuBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 6 slots: the root plus five ID entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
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
        synchronized (this) {
            long dirtyFlags = mDirtyFlags;
            // Cleared under the lock so hasPendingBindings reports false afterwards; no view is
            // updated.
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

    private ProfileMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order is the superclass's, not the slot order: slot 5 (delete) comes right
        // after the root, and slot 1 (title) comes last.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            );
        // rootLayout is inherited, not declared here, and must already hold bindings[0] from the
        // superclass constructor, or this call throws NullPointerException.
        rootLayout.setTag(null);
        setRootTag(root);
        // invalidate flag and view changes
        invalidateAll();
    }

}
