/*
 * Binds the navigation menu body: mapBindings fills eleven slots, with the root LinearLayout in
 * slot 0 and ten id'd views in 1 to 10. The private constructor hands the ten views to
 * NavMenuBindingBase and keeps the root in a private field. NavMenuBindingBase is the type
 * MainDrawerBinding holds as navBody and drives from its own methods. With no variables, a pass
 * only clears the dirty mask.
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

public class NavMenuBinding extends NavMenuBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * NavMenuBindingBase has no field for the root, so it is kept here for clearing its tag.
     */
    @NonNull
    private final LinearLayout rootLayout;

    private long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        // Slot numbers follow the order of the ids here, not the order of the base constructor's
        // parameters.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.point, 1);
        sViewsWithIds.put(ResourceIds.get_point_container, 2);
        sViewsWithIds.put(ResourceIds.get_point, 3);
        sViewsWithIds.put(ResourceIds.nav_invite_friend, 4);
        sViewsWithIds.put(ResourceIds.nav_mail_developer, 5);
        sViewsWithIds.put(ResourceIds.nav_review, 6);
        sViewsWithIds.put(ResourceIds.nav_notice, 7);
        sViewsWithIds.put(ResourceIds.nav_version, 8);
        sViewsWithIds.put(ResourceIds.version, 9);
        sViewsWithIds.put(ResourceIds.update, 10);
    }

    public NavMenuBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private NavMenuBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts by slot: get_point (3) becomes getPointText, and nav_notice (7) and nav_review (6)
        // go to noticeItem and reviewItem in that order. Six of the ten are LinearLayouts, so a
        // wrong slot among them binds the wrong row with no cast error.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[8]
            , (TextView) bindings[1]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            );
        // Slot 0 is the root, found by its tag; clearing the tag afterwards frees it.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value marks this binding pending; a containing binding's
                // hasPendingBindings also sees it.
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings(){
        // Clears the mask only; no expressions are bound, so no view changes.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
