/*
 * Binds GenderChoiceBase. mapBindings collects the root and the views with the ids in
 * sViewsWithIds into a three-slot array. The private constructor forwards the slots, tags the root
 * and marks the binding dirty. No variables or fields are observed, so executeBindings only resets
 * mDirtyFlags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.base.ResourceIds;

public class GenderChoiceBinding extends GenderChoiceBase {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public GenderChoiceBinding(DataBindingComponent bindingComponent, View view) {
        // Three slots: the root in slot 0 and the two ids in slots 1 and 2.
        this(bindingComponent, view, mapBindings
                (bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private GenderChoiceBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // female is slot 2 and male is slot 1, so bindings[2] goes to femaleText and bindings[1]
        // to maleText; swapping the indices would swap the two fields.
        super(bindingComponent, view, 0
                , (LinearLayout) bindings[0]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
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
        sViewsWithIds.put(ResourceIds.male, 1);
        sViewsWithIds.put(ResourceIds.female, 2);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable field is registered; localFieldCount is 0.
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
