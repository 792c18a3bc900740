/*
 * Fills FindFriendBaseBinding from a view tree whose root is a LinearLayout. The public
 * constructor has mapBindings fill an eight-slot array from the id table. The private constructor
 * casts slots 1 to 7 to the base fields and keeps slot 0 as a private root. The layout binds no
 * variables, so the methods below only set, test and clear one dirty flag, and invalidateAll
 * schedules a pass that has nothing to apply beyond clearing it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mocoplex.adlib.AdlibAdViewContainer;

import app.base.ResourceIds;

public class FindFriendBinding extends FindFriendBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The seven ids take slots 1 to 7 of the eight-slot array, with slot 0 reserved for the root.
     * For example, banner maps to 7, bindings[7] is cast to AdlibAdViewContainer, and it is the
     * first view argument of the super call.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.toolbar, 1);
        sViewsWithIds.put(ResourceIds.find_new_friend, 2);
        sViewsWithIds.put(ResourceIds.search, 3);
        sViewsWithIds.put(ResourceIds.find_friend, 4);
        sViewsWithIds.put(ResourceIds.no_result, 5);
        sViewsWithIds.put(ResourceIds.list, 6);
        sViewsWithIds.put(ResourceIds.banner, 7);
    }

    /**
     * The root is held here rather than in the base class, so only this class can reach it. It is
     * slot 0 of the mapped array.
     */
    @androidx.annotation.NonNull
    private final LinearLayout rootLayout;

    /**
     * Starts with every bit set, so the binding is pending until its first execution.
     * invalidateAll then sets it to 1.
     */
    private long mDirtyFlags = -1L;

    public FindFriendBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id as handled without storing it.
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
            // Reads and clears the flags under the lock, so a concurrent invalidateAll is never
            // lost between the read and the reset.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero value counts as pending.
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
        // Sets the flag first, then requests the rebind, so the scheduled pass sees it set.
        requestRebind();
    }

    private FindFriendBinding(androidx.databinding.DataBindingComponent bindingComponent
            , View root
            , Object[] bindings) {
        super(bindingComponent
                , root
                , 0
            , (AdlibAdViewContainer) bindings[7]
            , (EditText) bindings[4]
            , (LinearLayout) bindings[2]
            , (RecyclerView) bindings[6]
            , (TextView) bindings[5]
            , (ImageView) bindings[3]
            , (Toolbar) bindings[1]
        );
        // Assigned after super because the base constructor takes no root parameter. Its mapping
        // tag is cleared, then setRootTag records this binding on root before the first
        // invalidation.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
