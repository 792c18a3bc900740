/*
 * Binds the main drawer screen: mapBindings fills eight slots from the view ids and from one
 * included layout, whose own binding lands in slot 2 and becomes navBody. Each lifecycle call is
 * passed down to that nested binding: invalidateAll invalidates it too, hasPendingBindings reports
 * its pending state, and executeBindings runs its pass after clearing this binding's mask. This
 * binding binds no values itself, so the nested pass is the only work a rebind does.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import app.base.LayoutIds;
import app.base.ResourceIds;

public class MainDrawerBinding extends DrawerBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1L;
    static {
        // Sized to the eight slots; entry 1 means the view in slot 1 (the navigation view) hosts
        // the include, and the included binding is stored in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // the navigation view hosts the included navigation body layout
        sIncludes.setIncludes(1, new String[] {"select_nav_body"}, new int[] {2}, new int[] {LayoutIds.select_nav_body});
        // Ids take slots 3 to 7, after the root (0), the navigation view (1) and the included
        // binding (2).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.toolbar, 3);
        sViewsWithIds.put(ResourceIds.you_typing, 4);
        sViewsWithIds.put(ResourceIds.find_new_top, 5);
        sViewsWithIds.put(ResourceIds.report, 6);
        sViewsWithIds.put(ResourceIds.content, 7);
    }

    public MainDrawerBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private MainDrawerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes a local field count of 1, where the other bindings in this package pass 0;
        // onFieldChange still returns false for any field.
        super(bindingComponent, root, 1
            , (FrameLayout) bindings[7]
            , (DrawerLayout) bindings[0]
            , (FrameLayout) bindings[5]
            , (NavMenuBindingBase) bindings[2]
            , (NavigationView) bindings[1]
            , (FrameLayout) bindings[6]
            , (Toolbar) bindings[3]
            , (TextView) bindings[4]
            );
        // The drawer layout is the root in slot 0 and the navigation view fills slot 1; neither
        // has an id in the table, so both were found by tag and both tags are cleared.
        this.drawerLayout.setTag(null);
        this.navigationView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero mask marks this binding as pending.
                mDirtyFlags = 0x2L;
        }
        // Keeps the nested binding in step, so a full rebind also covers the navigation body.
        navBody.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding counts as pending here, because its pass only runs
        // inside this binding's executeBindings.
        if (navBody.hasPendingBindings()) {
            return true;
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the nested binding's pass as part of this one; rebind requests from navBody are
        // routed here, so this is where that pass happens.
        ViewDataBinding.executeBindingsOn(navBody);
    }
}
