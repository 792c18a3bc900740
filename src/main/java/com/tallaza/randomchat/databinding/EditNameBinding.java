/*
 * Resolves the name editor's input field, its length counter and its loading overlay from the
 * inflated root and holds them in final fields for the activity to drive. The public constructor
 * runs mapBindings over a four-slot array keyed by the static id table, and the private
 * constructor casts slots 1 to 3 to EditText, TextView and FrameLayout. If a view in the layout
 * has another type, that cast throws ClassCastException. Nothing is data-bound, so invalidateAll,
 * requestRebind and executeBindings do no more than cycle the dirty flag.
 */
package com.tallaza.randomchat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tallaza.randomchat.R;

/**
 * Binds layout/activity_modify_name. Name editor: the name field, its length counter and a progress
 * overlay. Slot 0 is the root; edit_name 1, limit 2, loading_container 3.
 */
public class EditNameBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // edit_name lands in slot 1 and becomes editField, and limit in slot 2 becomes rightText.
        sViewsWithIds.put(R.id.edit_name, 1);
        sViewsWithIds.put(R.id.limit, 2);
        sViewsWithIds.put(R.id.loading_container, 3);
    }

    @NonNull
    public final EditText editField;
    @NonNull
    public final TextView rightText;
    @NonNull
    public final FrameLayout progressContainer;
    @NonNull
    private final FrameLayout rootLayout;

    /**
     * All bits stay set until the constructor calls invalidateAll, which replaces them with 1;
     * hasPendingBindings stays true until the next executeBindings sets the flag to zero.
     */
    private long mDirtyFlags = -1L;

    public EditNameBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private EditNameBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0);
        this.editField = (EditText) bindings[1];
        this.rightText = (TextView) bindings[2];
        this.progressContainer = (FrameLayout) bindings[3];
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view, so the root can later be mapped back to it.
        setRootTag(root);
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
