/*
 * Maps the blocked-friend screen's toolbar, list and footer by id and hands them to the
 * list-toolbar base, which exposes them as footerLayout, recyclerList and toolbar. The constructor
 * casts the slots in the order of the base's parameters: footer (3) first, then list (2), then
 * toolbar (1). Only the root stays as a private field of this class, and each rebind resets the
 * dirty flag and nothing more.
 */
package com.tallaza.randomchat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tallaza.randomchat.R;

/**
 * Binds layout/activity_block_friend_list. Blocked-friend list screen. Slot 0 is the root; toolbar
 * 1, recycler_view 2, footer 3.
 */
public class FriendListBinding extends ListToolbarBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
        // footer goes to slot 3, which the private constructor passes to the base as footerLayout.
        sViewsWithIds.put(R.id.footer, 3);
    }

    @NonNull
    private final LinearLayout rootLayout;

    private long mDirtyFlags = -1L;

    public FriendListBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FriendListBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Passing 0 registers no observable fields, so onFieldChange below never has work to do.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[3]
                , (RecyclerView) bindings[2]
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
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Non-zero means a rebind is scheduled but has not run yet; the flag is read under the
            // same lock that writes it.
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
