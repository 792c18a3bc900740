/*
 * Binds WebDialogBase. mapBindings collects the root into slot 0 and the views with ids in
 * sViewsWithIds into slots 1 to 4 of a five-slot array. The private constructor forwards slots 1
 * to 4, keeps the root in rootLayout and requests a rebind. Nothing is bound to data, so the dirty
 * flag set by invalidateAll and cleared by executeBindings is the only state.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.base.ResourceIds;

public class WebDialogBinding extends WebDialogBase {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public WebDialogBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings
                (bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private WebDialogBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 4 (close) becomes positiveButton and slot 3 (do_not_show_again) negativeButton;
        // slot 2 (error) is errorText and slot 1 (web_view) is webView.
        super(bindingComponent, view, 0
                , (Button) bindings[4]
                , (Button) bindings[3]
                , (TextView) bindings[2]
                , (WebView) bindings[1]
        );

        // Slot 0 is the root, which the base class does not hold.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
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
        sViewsWithIds.put(ResourceIds.web_view, 1);
        sViewsWithIds.put(ResourceIds.error, 2);
        sViewsWithIds.put(ResourceIds.do_not_show_again, 3);
        sViewsWithIds.put(ResourceIds.close, 4);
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
    private final LinearLayout rootLayout;
}
