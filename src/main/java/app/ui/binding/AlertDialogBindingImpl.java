/*
 * Builds an AlertDialogBinding from an already inflated dialog view. The public constructor has
 * mapBindings walk the view tree into a 19-slot array, and sViewsWithIds routes each view ID to a
 * slot. The private constructor casts each slot to its field type and hands them to the superclass
 * in its parameter order. The layout declares no variables or expressions, so setVariable,
 * onFieldChange and executeBindings change no views, and the only state is mDirtyFlags, which
 * invalidateAll sets and executeBindings clears.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.base.ResourceIds;

public class AlertDialogBindingImpl extends AlertDialogBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view's resource ID to its slot in the array mapBindings returns; slot 0 is kept
     * for the root, so numbering starts at 1.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.parentPanel, 1);
        sViewsWithIds.put(ResourceIds.textSpacerNoMessage, 2);
        sViewsWithIds.put(ResourceIds.contentPanel, 3);
        sViewsWithIds.put(ResourceIds.scrollIndicatorUp, 4);
        sViewsWithIds.put(ResourceIds.scrollView, 5);
        sViewsWithIds.put(ResourceIds.image_title_gap, 6);
        sViewsWithIds.put(ResourceIds.title, 7);
        sViewsWithIds.put(ResourceIds.message, 8);
        sViewsWithIds.put(ResourceIds.sub_message, 9);
        sViewsWithIds.put(ResourceIds.scrollIndicatorDown, 10);
        sViewsWithIds.put(ResourceIds.customPanel, 11);
        sViewsWithIds.put(ResourceIds.image_custom_gap, 12);
        sViewsWithIds.put(ResourceIds.custom, 13);
        sViewsWithIds.put(ResourceIds.buttonPanel, 14);
        sViewsWithIds.put(ResourceIds.negative, 15);
        sViewsWithIds.put(ResourceIds.button_gap, 16);
        sViewsWithIds.put(ResourceIds.positive, 17);
        sViewsWithIds.put(ResourceIds.icon, 18);
    }
    // views
    private final FrameLayout mboundView0;
    /**
     * Starts with every bit set so the binding reports pending work from the moment it exists.
     */
    private long mDirtyFlags = -1L;

    public AlertDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 19 is the 18 ID slots plus slot 0 for the root, and it must stay one above the highest
        // value in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so the value is stored nowhere, yet true is returned for
        // any id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the superclass gets 0), so there is never a change
        // to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = mDirtyFlags;
            // Clearing under the lock is what makes hasPendingBindings return false after a
            // rebind; no view is updated because the layout has no expressions.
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
        // requestRebind runs after the lock is released and schedules executeBindings instead of
        // running it inline.
        requestRebind();
    }

    private AlertDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers come from sViewsWithIds, for example ResourceIds.button_gap maps to 16, so
        // bindings[16] is cast to Space and becomes buttonGap; a view of another class there
        // throws ClassCastException.
        super(bindingComponent, root, 0
            , (Space) bindings[16]
            , (LinearLayout) bindings[14]
            , (FrameLayout) bindings[3]
            , (FrameLayout) bindings[13]
            , (FrameLayout) bindings[11]
            , (ImageView) bindings[18]
            , (Space) bindings[12]
            , (Space) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[15]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[17]
            , (View) bindings[10]
            , (View) bindings[4]
            , (NestedScrollView) bindings[5]
            , (TextView) bindings[9]
            , (androidx.legacy.widget.Space) bindings[2]
            , (TextView) bindings[7]
            );
        // Slot 0 is the root FrameLayout, which must be non-null because setTag is called on it,
        // and clearing the tag removes the binding tag the inflated layout carried.
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be found from the view later.
        setRootTag(root);
        // invalidate flag and view changes
        invalidateAll();
    }

}
