/*
 * Fills NotificationSettingsBaseBinding from a five-slot array that mapBindings fills using the id
 * table. Slot 0, the root, goes into the base rootLayout, and slots 1 to 4 go into the four
 * switches in ascending order. No variables or fields are bound, so the only state is the dirty
 * flag, which invalidateAll sets, hasPendingBindings tests and executeBindings clears.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import app.base.ResourceIds;

public class NotificationSettingsBinding extends NotificationSettingsBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * enable, popup, sound and vibrate take slots 1 to 4, the same order as the base constructor's
     * switch parameters. That is why the super call can read bindings[0] to bindings[4] in
     * sequence.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.enable, 1);
        sViewsWithIds.put(ResourceIds.popup, 2);
        sViewsWithIds.put(ResourceIds.sound, 3);
        sViewsWithIds.put(ResourceIds.vibrate, 4);
    }

    /**
     * Starts with every bit set, so the binding is pending until it first runs. invalidateAll then
     * uses 1.
     */
    private long mDirtyFlags = -1L;

    public NotificationSettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as handled without storing it.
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
            // Reads and clears the flags under the lock, so a concurrent invalidateAll either
            // lands before the read or stays set after the reset.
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
        // Sets the flag before requesting the rebind, so the scheduled pass sees work pending.
        requestRebind();
    }

    private NotificationSettingsBinding(androidx.databinding.DataBindingComponent bindingComponent
            , View root
            , Object[] bindings) {
        super(bindingComponent
                , root
                , 0
            , (LinearLayout) bindings[0]
            , (SwitchCompat) bindings[1]
            , (SwitchCompat) bindings[2]
            , (SwitchCompat) bindings[3]
            , (SwitchCompat) bindings[4]
        );
        // rootLayout is the base field that the super call filled from bindings[0], which is why
        // no local root field exists. Its mapping tag is cleared, then setRootTag records this
        // binding on root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
