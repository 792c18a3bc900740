/*
 * Maps the sign-out screen's toolbar, reason picker, free-text box and confirm button by id, then
 * passes them up to the base class, which owns the public fields. The private constructor casts
 * the slots in the order of the base constructor's parameters (2, 3, 4, 1), not in slot order. The
 * field names therefore follow that order rather than the ids. The root LinearLayout stays private
 * here, and the dirty-flag cycle binds nothing, as in the other bindings.
 */
package com.tallaza.randomchat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tallaza.randomchat.R;

/**
 * Binds layout/activity_sign_out. Sign-out screen. deleteButton is the reason picker
 * (select_reason) and selectReasonText the confirm button (delete_button), as SignOutActivity uses
 * them. Slot 0 is the root; toolbar 1, select_reason 2, edit_reason 3, delete_button 4.
 */
public class EditReasonBinding extends EditReasonToolbarBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.select_reason, 2);
        sViewsWithIds.put(R.id.edit_reason, 3);
        sViewsWithIds.put(R.id.delete_button, 4);
    }

    @NonNull
    private final LinearLayout rootLayout;

    private long mDirtyFlags = -1L;

    public EditReasonBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Five slots hold the root plus toolbar, select_reason, edit_reason and delete_button.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private EditReasonBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The argument order must match the base constructor: bindings[2] (select_reason) becomes
        // deleteButton and bindings[4] (delete_button) becomes selectReasonText. Reordering these
        // arguments would change which view each field holds.
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (EditText) bindings[3]
                , (TextView) bindings[4]
                , (Toolbar) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it now, so several invalidations before the
        // next frame end in a single pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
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
        // Nothing is bound to data, so a rebind only clears the dirty flag.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
