/*
 * Fills AddChatBaseBinding from a view tree whose root is a CoordinatorLayout. The public
 * constructor has ViewDataBinding.mapBindings fill a six-slot array, using the id table to decide
 * where each view goes. The private constructor then casts each slot to its base field and keeps
 * slot 0 as the root. The layout binds no variables or fields, so the only state is the dirty
 * flag, which invalidateAll sets, hasPendingBindings tests and executeBindings clears.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.base.ResourceIds;

public class AddChatBinding extends AddChatBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to a slot in the array that mapBindings fills. Slot 0 is the root, so the
     * five ids take slots 1 to 5. For example, add_chat maps to 5, bindings[5] is cast to
     * FloatingActionButton, and it becomes addChat.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.locale_wrapper, 1);
        sViewsWithIds.put(ResourceIds.locale, 2);
        sViewsWithIds.put(ResourceIds.swipe_layout, 3);
        sViewsWithIds.put(ResourceIds.list, 4);
        sViewsWithIds.put(ResourceIds.add_chat, 5);
    }

    @androidx.annotation.NonNull
    private final CoordinatorLayout rootLayout;

    /**
     * Starts at -1L, which has every bit set, so a new binding reports pending work until its
     * first executeBindings. After that, invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1L;

    public AddChatBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as handled and stores nothing. No field here reads a variable.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change, since the super call reserves no local field slots for
        // anything to be observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one step under the instance lock, so an invalidateAll on
        // another thread lands either before the read or after the reset, and its flag is never
        // wiped without being seen.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero value counts as pending: -1L before the first run, or 1 after
            // invalidateAll.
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
        // Sets the flag first and then schedules the rebind, so the scheduled pass finds the flag
        // set.
        requestRebind();
    }

    private AddChatBinding(androidx.databinding.DataBindingComponent bindingComponent
            , View root
            , Object[] bindings) {
        // The argument order follows the base constructor, not slot order. Slots 5, 4, 2, 1 and 3
        // become addChat, list, locale, localeWrapper and swipeLayout.
        super(bindingComponent
                , root
                , 0
            , (FloatingActionButton) bindings[5]
            , (RecyclerView) bindings[4]
            , (TextView) bindings[2]
            , (LinearLayoutCompat) bindings[1]
            , (SwipeRefreshLayout) bindings[3]
        );
        // Slot 0 is the root view itself. Its mapping tag is cleared, setRootTag records this
        // binding on root, and invalidateAll marks the first bind as pending.
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
