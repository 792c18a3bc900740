/*
 * Fills an AvatarSelectBinding from an inflated view. mapBindings places the root in slot 0 and
 * the views with IDs profile_image and selected in slots 1 and 2, and the private constructor
 * casts them into the superclass fields. No variables or expressions exist, so rebinding only sets
 * and clears mDirtyFlags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import app.base.ResourceIds;

public class AvatarSelectBindingImpl extends AvatarSelectBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.profile_image, 1);
        sViewsWithIds.put(ResourceIds.selected, 2);
    }
    // views
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1L;

    public AvatarSelectBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 3 slots: the root plus the two ID entries in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Nothing is stored, and true is returned for any variable id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = mDirtyFlags;
            // Reset under the lock so hasPendingBindings turns false once a rebind has run.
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

    private AvatarSelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[1] (profile_image) must be a CircleImageView and bindings[2] (selected) an
        // ImageView, or the cast throws ClassCastException.
        super(bindingComponent, root, 0
            , (CircleImageView) bindings[1]
            , (ImageView) bindings[2]
            );
        // The root LinearLayout is held only in this private field, and it must be non-null since
        // its tag is cleared next.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // invalidate flag and view changes
        invalidateAll();
    }

}
