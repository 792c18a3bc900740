/*
 * Binds LoadingIndicatorBase. mapBindings fills a three-slot array with the root in slot 0 and the
 * ids in sViewsWithIds in slots 1 and 2. The private constructor forwards slots 2 and 1 to the
 * base, keeps the root as textWrapper and marks everything dirty. With nothing bound to data,
 * executeBindings only clears mDirtyFlags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import app.base.ResourceIds;
import com.wang.avi.AVLoadingIndicatorView;

public class LoadingIndicatorBinding extends LoadingIndicatorBase {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public LoadingIndicatorBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings
                (bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private LoadingIndicatorBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 2 (animation) is the indicator, and slot 1, the view with id text_wrapper, becomes
        // the base's container.
        super(bindingComponent, view, 0
                , (AVLoadingIndicatorView) bindings[2]
                , (LinearLayout) bindings[1]
        );

        // The root at slot 0 is stored in this class's own textWrapper field, which is a different
        // view from the one with id text_wrapper.
        this.textWrapper = (RelativeLayout) bindings[0];
        this.textWrapper.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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

    // binding index of each view id
    static {
        sViewsWithIds.put(ResourceIds.text_wrapper, 1);
        sViewsWithIds.put(ResourceIds.animation, 2);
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    private final RelativeLayout textWrapper;
}
