/*
 * Fills ListToolbarBaseBinding from a view tree whose root is a LinearLayout. The public
 * constructor has mapBindings fill a six-slot array from the id table. The private constructor
 * passes slots 1 to 5 to the base constructor and keeps slot 0 as its private root. The layout
 * binds nothing, so the methods below only move one dirty flag between set and clear, and
 * invalidateAll schedules a pass to clear it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mocoplex.adlib.AdlibAdViewContainer;

import app.base.ResourceIds;

public class ProfileListBinding extends ListToolbarBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root, and the five ids take slots 1 to 5. For example, topics maps to 2, and
     * bindings[2] becomes topicsText as the last argument of the super call.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.toolbar, 1);
        sViewsWithIds.put(ResourceIds.topics, 2);
        sViewsWithIds.put(ResourceIds.profile_list, 3);
        sViewsWithIds.put(ResourceIds.make_open_chat, 4);
        sViewsWithIds.put(ResourceIds.banner, 5);
    }

    /**
     * Kept here and not in ListToolbarBaseBinding, so only this class can reach the root.
     */
    @androidx.annotation.NonNull
    private final LinearLayout rootLayout;

    /**
     * Every bit is set until the first execution. invalidateAll then writes 1.
     */
    private long mDirtyFlags = -1L;

    public ProfileListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id as handled and keeps no value.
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
            // Reads and clears the flags under the lock, so a concurrent invalidateAll is not lost
            // between the two steps.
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
        requestRebind();
    }

    private ProfileListBinding(androidx.databinding.DataBindingComponent bindingComponent
            , View root
            , Object[] bindings) {
        // The base constructor's order is banner, make_open_chat, profile_list, toolbar, topics,
        // so the slots are read as 5, 4, 3, 1 and 2.
        super(bindingComponent
                , root
                , 0
            , (AdlibAdViewContainer) bindings[5]
            , (TextView) bindings[4]
            , (RecyclerView) bindings[3]
            , (Toolbar) bindings[1]
            , (TextView) bindings[2]
        );
        // Assigned after super because the base constructor has no root parameter. Its mapping tag
        // is cleared before setRootTag records this binding on root.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
