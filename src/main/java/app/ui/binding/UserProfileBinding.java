/*
 * Binds UserProfileBase. mapBindings fills a seven-slot array with the root in slot 0 and the ids
 * in sViewsWithIds in slots 1 to 6. The private constructor gives slots 1 to 6 to the base, keeps
 * slot 0 as rootLayout, clears its tag, stores this binding on it and calls invalidateAll. With no
 * data bound, executeBindings only resets mDirtyFlags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.base.ResourceIds;
import de.hdodenhof.circleimageview.CircleImageView;

public class UserProfileBinding extends UserProfileBase {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public UserProfileBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings
                (bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    private UserProfileBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 1 (id container) is infoContainer, 6 divider, 5 (gender) genderText, 2 (image)
        // avatarImage, 4 (locale) localeText and 3 (name) nameText, so arguments run in base
        // order, not slot order.
        super(bindingComponent, view, 0
                , (LinearLayout) bindings[1]
                , (View) bindings[6]
                , (TextView) bindings[5]
                , (CircleImageView) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
        );

        // The root has no base field, so this class holds it itself.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Nonzero means a rebind is pending; requestRebind is called after the lock is
            // released.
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
        sViewsWithIds.put(ResourceIds.container, 1);
        sViewsWithIds.put(ResourceIds.image, 2);
        sViewsWithIds.put(ResourceIds.name, 3);
        sViewsWithIds.put(ResourceIds.locale, 4);
        sViewsWithIds.put(ResourceIds.gender, 5);
        sViewsWithIds.put(ResourceIds.divider, 6);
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
