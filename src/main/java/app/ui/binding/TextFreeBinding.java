/*
 * Fills CommonTextBaseBinding from a three-slot array that mapBindings fills using the id table.
 * Slot 0, the root LinearLayout, goes into the base rootLayout, and the two id slots go into the
 * base text views. The binding has no variables, so only the dirty flag changes, set by
 * invalidateAll and cleared by executeBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.base.ResourceIds;

public class TextFreeBinding extends CommonTextBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * text takes slot 1 and free takes slot 2. The base constructor takes freeText before text, so
     * the super call reads bindings[2] before bindings[1].
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.text, 1);
        sViewsWithIds.put(ResourceIds.free, 2);
    }

    /**
     * Every bit is set until the first execution. invalidateAll later writes 1.
     */
    private long mDirtyFlags = -1L;

    public TextFreeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as handled and stores nothing.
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
            // Reads and clears the flags together under the lock, as invalidateAll writes them
            // under the same lock.
            dirtyFlags = mDirtyFlags;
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

    private TextFreeBinding(androidx.databinding.DataBindingComponent bindingComponent
            , View root
            , Object[] bindings) {
        // Slot 0 fills the base rootLayout, slot 2 (the free id) fills freeText, and slot 1 (the
        // text id) fills text.
        super(bindingComponent
                , root
                , 0
            , (LinearLayout) bindings[0]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
        );
        // rootLayout already holds bindings[0] from the super call. Its mapping tag is cleared,
        // then setRootTag records this binding on root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
