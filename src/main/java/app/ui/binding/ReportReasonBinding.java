/*
 * Binds a report-reason form: mapBindings fills nine slots, with the LinearLayout root in 0, a
 * RadioGroup in 1, six RadioButtons in 2 to 7 and an EditText in 8. The private constructor passes
 * the eight id'd views to RadioGroupBinding in that class's parameter order. It keeps the root
 * privately so its tag can be cleared. No variables or observables exist, so the binding pass only
 * clears the dirty mask.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.base.ResourceIds;

public class ReportReasonBinding extends RadioGroupBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;

    private long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The group takes slot 1, and the reasons follow in 2 to 8, ending with the direct-input
        // EditText in slot 8.
        sViewsWithIds.put(ResourceIds.reasons, 1);
        sViewsWithIds.put(ResourceIds.reason_ad, 2);
        sViewsWithIds.put(ResourceIds.reason_privacy, 3);
        sViewsWithIds.put(ResourceIds.reason_insults, 4);
        sViewsWithIds.put(ResourceIds.reason_sexual, 5);
        sViewsWithIds.put(ResourceIds.reason_illegal, 6);
        sViewsWithIds.put(ResourceIds.reason_etc, 7);
        sViewsWithIds.put(ResourceIds.reason_direct_input, 8);
    }

    public ReportReasonBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ReportReasonBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow RadioGroupBinding's parameter order, not slot order: ad (2), direct
        // input (8), etc (7), illegal (6), insults (4), privacy (3), sexual (5), then the group
        // (1). Six are RadioButtons, so a wrong slot among them compiles and binds the wrong
        // reason.
        super(bindingComponent, root, 0
            , (RadioButton) bindings[2]
            , (EditText) bindings[8]
            , (RadioButton) bindings[7]
            , (RadioButton) bindings[6]
            , (RadioButton) bindings[4]
            , (RadioButton) bindings[3]
            , (RadioButton) bindings[5]
            , (RadioGroup) bindings[1]
            );
        // Slot 0 is the root, found by its tag; clearing the tag frees it.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value marks the binding pending.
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
        // Swaps the mask to zero under the lock invalidateAll uses; no view is updated.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
