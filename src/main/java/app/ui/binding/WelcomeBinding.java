/*
 * Binds a welcome screen: mapBindings fills eight slots, with the FrameLayout root in 0 and seven
 * id'd views in 1 to 7. The private constructor hands all eight views to WelcomeBindingBase. The
 * root becomes the splashFirstView field, so no private root field is needed. No variables exist;
 * invalidateAll sets the dirty mask and executeBindings clears it without touching any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.base.ResourceIds;

public class WelcomeBinding extends WelcomeBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids take slots 1 to 7 in this order; the array size 8 below adds root slot 0.
        sViewsWithIds.put(ResourceIds.background, 1);
        sViewsWithIds.put(ResourceIds.splash_first, 2);
        sViewsWithIds.put(ResourceIds.nick_name, 3);
        sViewsWithIds.put(ResourceIds.gender, 4);
        sViewsWithIds.put(ResourceIds.start, 5);
        sViewsWithIds.put(ResourceIds.agree_check, 6);
        sViewsWithIds.put(ResourceIds.welcome_wrapper, 7);
    }

    public WelcomeBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private WelcomeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts by slot: agree_check (6) becomes agreeCheck, background (1) becomes backgroundView
        // and the root (0) becomes splashFirstView. splash_first (2) becomes the LinearLayout
        // welcomeWrapper, and welcome_wrapper (7) becomes the RelativeLayout welcomeLayout. The
        // two FrameLayouts share a type, so swapping slots 0 and 1 still compiles.
        super(bindingComponent, root, 0
            , (TextView) bindings[6]
            , (FrameLayout) bindings[1]
            , (FrameLayout) bindings[0]
            , (TextView) bindings[4]
            , (EditText) bindings[3]
            , (LinearLayout) bindings[2]
            , (Button) bindings[5]
            , (RelativeLayout) bindings[7]
            );
        // splashFirstView is the root, found by its tag; clearing the tag frees it.
        this.splashFirstView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Non-zero keeps hasPendingBindings true until executeBindings runs.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
