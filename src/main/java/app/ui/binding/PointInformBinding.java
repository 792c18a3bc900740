/*
 * Binds a small layout with a text view and an input field under a LinearLayout root. mapBindings
 * fills three slots, and the private constructor passes the two id'd views to
 * MessageFieldBindingBase while keeping the root privately. No variables exist, so invalidateAll
 * only sets the dirty mask and executeBindings only clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.base.ResourceIds;

public class PointInformBinding extends MessageFieldBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;

    private long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // point_inform takes slot 1 and message takes slot 2; slot 0 is the root, hence the size 3
        // below.
        sViewsWithIds.put(ResourceIds.point_inform, 1);
        sViewsWithIds.put(ResourceIds.message, 2);
    }

    public PointInformBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PointInformBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 (message) is the EditText stored as inputField, and slot 1 (point_inform) is the
        // TextView stored as messageText.
        super(bindingComponent, root, 0
            , (EditText) bindings[2]
            , (TextView) bindings[1]
            );
        // The root has no base class field; it is kept here only to clear the tag mapBindings
        // found it by.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value keeps hasPendingBindings true until the next pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any id without storing the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings(){
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
