/*
 * Creates a CodeInputBinding from an inflated view by letting mapBindings collect the root and
 * three views with IDs into a four-slot array, then casting each slot to its field. The binding
 * has no variables, so its rebind cycle only sets and clears mDirtyFlags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.base.ResourceIds;

public class CodeInputBindingImpl extends CodeInputBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * guide, random_code and code_input go to slots 1 to 3, and slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.guide, 1);
        sViewsWithIds.put(ResourceIds.random_code, 2);
        sViewsWithIds.put(ResourceIds.code_input, 3);
    }
    // views
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1L;

    public CodeInputBindingImpl(DataBindingComponent bindingComponent,
            View root) {
        // 4 is three ID slots plus the root slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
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
            // Zeroed under the lock that hasPendingBindings and invalidateAll also take, so all
            // three see one consistent value.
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

    private CodeInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes codeInput first, so slot 3 is passed before slots 1 and 2; the
        // order follows the parameters, not the slot numbers.
        super(bindingComponent, root, 0
            , (EditText) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // bindings[0] must be present, since its tag is cleared here.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // invalidate flag and view changes
        invalidateAll();
    }

}
