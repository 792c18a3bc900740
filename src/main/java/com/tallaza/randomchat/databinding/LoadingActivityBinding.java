/*
 * Looks up the loading screen's ad container by id and exposes it as adContainer for the activity
 * to fill. mapBindings fills a two-slot array, with the root at 0 and banner at 1, and the private
 * constructor casts slot 1 to AdlibAdViewContainer. Beyond that the binding only tags the root and
 * runs the shared dirty-flag cycle, which binds nothing.
 */
package com.tallaza.randomchat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mocoplex.adlib.AdlibAdViewContainer;
import com.tallaza.randomchat.R;

/**
 * Binds layout/loading_activity. Loading screen; the banner stays hidden until an ad arrives. Slot
 * 0 is the root; banner 1.
 */
public class LoadingActivityBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // banner is the only mapped id and goes to slot 1.
        sViewsWithIds.put(R.id.banner, 1);
    }

    @NonNull
    public final AdlibAdViewContainer adContainer;
    @NonNull
    private final LinearLayout rootLayout;

    private long mDirtyFlags = -1L;

    public LoadingActivityBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private LoadingActivityBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0);
        // Requires the banner view in the layout to be an AdlibAdViewContainer; any other type
        // throws ClassCastException when the binding is built.
        this.adContainer = (AdlibAdViewContainer) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind.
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
        // Returns true for any id and keeps nothing, because the layout has no variables.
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
