/*
 * Fills MessageInputBaseBinding from a view tree whose root is a LinearLayout. mapBindings fills a
 * three-slot array from the id table, and the private constructor casts slots 1 and 2 to the base
 * fields and keeps slot 0 as its private root. Nothing is bound, so the dirty flag is the only
 * state.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.base.ResourceIds;

public class MessageInputBinding extends MessageInputBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * point_inform takes slot 1 and message takes slot 2, with slot 0 reserved for the root. The
     * base constructor takes message first, so the super call reads bindings[2] before
     * bindings[1].
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.point_inform, 1);
        sViewsWithIds.put(ResourceIds.message, 2);
    }

    @androidx.annotation.NonNull
    private final LinearLayout rootLayout;

    /**
     * Every bit is set at the start. invalidateAll sets it to 1, and hasPendingBindings returns
     * true until executeBindings sets it to zero.
     */
    private long mDirtyFlags = -1L;

    public MessageInputBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as handled and keeps nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and resets the flags under the lock, so a flag set by invalidateAll on another
        // thread is never cleared without being seen.
        synchronized (this) {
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
        // Schedules a pass that only clears the flag, because executeBindings applies nothing
        // else.
        requestRebind();
    }

    private MessageInputBinding(androidx.databinding.DataBindingComponent bindingComponent
            , View root
            , Object[] bindings) {
        super(bindingComponent
                , root
                , 0
            , (EditText) bindings[2]
            , (TextView) bindings[1]
        );
        // Slot 0 is the root. Its mapping tag is cleared before setRootTag records this binding on
        // root and invalidateAll marks it pending.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
