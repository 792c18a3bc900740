/*
 * Wraps a chat message row by having the data binding library find nine views in an inflated tree,
 * then handing them to ChatMessageBindingBase as typed fields in the private constructor. The
 * layout declares no variables or observable fields, so setVariable, onFieldChange and
 * executeBindings change nothing on screen. The only state is the dirty mask, which invalidateAll
 * sets and executeBindings clears, both under this object's lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.base.ResourceIds;

public class ChatMessageBinding extends ChatMessageBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll runs.
     */
    private long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array mapBindings fills; slot 0 is kept for the
        // root, so the ids take 1 to 8 and the size passed below is 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.icon_sent_fail, 1);
        sViewsWithIds.put(ResourceIds.time, 2);
        sViewsWithIds.put(ResourceIds.image, 3);
        sViewsWithIds.put(ResourceIds.text_wrapper, 4);
        sViewsWithIds.put(ResourceIds.text, 5);
        sViewsWithIds.put(ResourceIds.voice_wrapper, 6);
        sViewsWithIds.put(ResourceIds.video_wrapper, 7);
        sViewsWithIds.put(ResourceIds.thumbnail, 8);
    }

    public ChatMessageBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ChatMessageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast picks a slot from the id table, e.g. slot 5 (text) becomes textView and slot 2
        // (time) becomes timeText; a different widget type in the layout makes the cast throw
        // ClassCastException.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[0]
            , (ImageView) bindings[1]
            , (ImageView) bindings[3]
            , (TextView) bindings[5]
            , (LinearLayout) bindings[4]
            , (ImageView) bindings[8]
            , (TextView) bindings[2]
            , (RelativeLayout) bindings[7]
            , (LinearLayout) bindings[6]
            );
        // The root sits in slot 0, found by its tag, and is stored as messageRoot; clearing the
        // tag frees it.
        this.messageRoot.setTag(null);
        // Stores this binding on the root view so the library can return it when given that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero mask counts as pending until executeBindings clears it.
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
        // Returns true for any id and keeps nothing, as the layout has no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings(){
        // Swaps the mask to zero under the lock invalidateAll uses, which ends the pending state;
        // no view is updated.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
