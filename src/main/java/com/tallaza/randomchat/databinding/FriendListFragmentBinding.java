/*
 * Finds the friend tab's search bar, add-friend button, friend list and empty-state panel in the
 * inflated root and keeps them as final public fields. The public constructor maps ids into a
 * five-slot array, and the private constructor casts slots 1 to 4 in table order. As a result,
 * find_new_friend becomes x, find_friend becomes add, list becomes list and no_friend_wrapper
 * becomes empty. The layout declares no variables, so the dirty flag is the only state and each
 * rebind only sets it back to zero.
 */
package com.tallaza.randomchat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tallaza.randomchat.R;

/**
 * Binds layout/friend_list_fragment. Friend list tab; x is the search bar used as the shared
 * element of the find-friend transition. Slot 0 is the root; find_new_friend 1, find_friend 2, list
 * 3, no_friend_wrapper 4.
 */
public class FriendListFragmentBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.find_new_friend, 1);
        sViewsWithIds.put(R.id.find_friend, 2);
        sViewsWithIds.put(R.id.list, 3);
        sViewsWithIds.put(R.id.no_friend_wrapper, 4);
    }

    @NonNull
    public final LinearLayout x;
    @NonNull
    public final TextView add;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final LinearLayout empty;
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Starts at -1 (all bits set), becomes 1 in invalidateAll and 0 after executeBindings.
     */
    private long mDirtyFlags = -1L;

    public FriendListFragmentBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Five slots hold the root plus four mapped ids; the last index, 4, is no_friend_wrapper.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FriendListFragmentBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0);
        this.x = (LinearLayout) bindings[1];
        this.add = (TextView) bindings[2];
        this.list = (RecyclerView) bindings[3];
        this.empty = (LinearLayout) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last, so the first rebind is requested only after every field and the root tag are
        // set.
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
        // Always returns true and stores nothing, since the layout declares no variables.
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
