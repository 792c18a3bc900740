/*
 * Binds a profile screen: mapBindings fills fifteen slots, with the LinearLayout root in 0 and
 * fourteen id'd views in 1 to 14. The private constructor hands the fourteen views to
 * ProfileBindingBase in that class's parameter order. The root is kept in a private field only so
 * its tag can be cleared. No variables or observables exist, so invalidateAll, hasPendingBindings
 * and executeBindings only set, test and clear the dirty mask.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.base.ResourceIds;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProfileBinding extends ProfileBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Starts with all bits set, so a new binding reports pending bindings.
     */
    private long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        // Ids take slots 1 to 14 in this order; the size 15 passed to mapBindings below leaves
        // slot 0 for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.name_icon, 1);
        sViewsWithIds.put(ResourceIds.profile_image, 2);
        sViewsWithIds.put(ResourceIds.name, 3);
        sViewsWithIds.put(ResourceIds.type, 4);
        sViewsWithIds.put(ResourceIds.gender, 5);
        sViewsWithIds.put(ResourceIds.test_1, 6);
        sViewsWithIds.put(ResourceIds.test_2, 7);
        sViewsWithIds.put(ResourceIds.edit_name, 8);
        sViewsWithIds.put(ResourceIds.unblock, 9);
        sViewsWithIds.put(ResourceIds.block, 10);
        sViewsWithIds.put(ResourceIds.report, 11);
        sViewsWithIds.put(ResourceIds.add, 12);
        sViewsWithIds.put(ResourceIds.delete, 13);
        sViewsWithIds.put(ResourceIds.leave, 14);
    }

    public ProfileBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Delegates so all views are located once, before any field is assigned.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ProfileBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts by slot: name_icon (1) becomes nameIcon and type (4) becomes typeLabel, so
        // name_icon must be a TextView. The ten row containers are all LinearLayouts, so a wrong
        // slot binds the wrong row with no cast error.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[8]
            , (TextView) bindings[5]
            , (LinearLayout) bindings[14]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (CircleImageView) bindings[2]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[7]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[9]
            );
        // Slot 0 holds the root, found by its tag; clearing the tag afterwards frees it.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so the library can return it for that view later.
        setRootTag(root);
        // Marks the binding dirty and requests a pass, which only clears the mask again.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and ignores the value, since the layout has no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field is registered and no change arrives
        // here.
        return false;
    }

    @Override
    protected void executeBindings(){
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
