/*
 * Fills ListRowBase from a row view whose root is a RelativeLayout. mapBindings fills six slots:
 * the root at 0, and the ids sku_icon through sku_price at 1 to 5. The private constructor passes
 * them on in the order ListRowBase's constructor takes them. Nothing is bound, so the dirty flag
 * only records whether a rebind is pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.base.ResourceIds;

public class SkuItemBinding extends ListRowBase {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * sku_icon takes slot 1, sku_title_wrapper 2, sku_title 3, sku_promotion 4 and sku_price 5.
     * The super call reads them in a different order.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.sku_icon, 1);
        sViewsWithIds.put(ResourceIds.sku_title_wrapper, 2);
        sViewsWithIds.put(ResourceIds.sku_title, 3);
        sViewsWithIds.put(ResourceIds.sku_promotion, 4);
        sViewsWithIds.put(ResourceIds.sku_price, 5);
    }

    /**
     * Starts with every bit set, so a new row is pending until its first execution. invalidateAll
     * then writes 1.
     */
    private long mDirtyFlags = -1L;

    public SkuItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as handled without storing anything.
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
            // Reads and resets the flags under the lock, so a concurrent invalidateAll is never
            // cleared without being seen.
            dirtyFlags = mDirtyFlags;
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
        // Sets the flag before scheduling the rebind, so the pass sees it.
        requestRebind();
    }

    private SkuItemBinding(androidx.databinding.DataBindingComponent bindingComponent
            , View root
            , Object[] bindings) {
        // The slots are read in the order 0, 1, 5, 4, 3, 2, so the text views arrive as sku_price,
        // sku_promotion and sku_title, ahead of the title wrapper. Any change to the id table
        // means checking this order and these casts again.
        super(bindingComponent
                , root
                , 0
            , (RelativeLayout) bindings[0]
            , (ImageView) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (LinearLayout) bindings[2]
        );
        // rootLayout is not declared in this class, so it is inherited. Its mapping tag is cleared
        // before setRootTag and invalidateAll.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
