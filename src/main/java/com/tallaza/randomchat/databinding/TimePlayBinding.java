/*
 * Binds the voice playback dialog layout and passes its play icon and time text to
 * PlayVoiceDialogBinding. play_button maps to slot 1 and time to slot 2, so mapBindings is asked
 * for 3 slots, with the root LinearLayout at 0. After handing the views up, the private
 * constructor tags the root and calls invalidateAll. That call marks bit 0x1 dirty and requests a
 * rebind. No data is bound, so executeBindings only resets the flag that hasPendingBindings reads.
 */
package com.tallaza.randomchat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tallaza.randomchat.R;

/**
 * Binds layout/play_voice_dialog_fragment. Voice playback dialog body. Slot 0 is the root;
 * play_button 1, time 2.
 */
public class TimePlayBinding extends PlayVoiceDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.play_button, 1);
        sViewsWithIds.put(R.id.time, 2);
    }

    @NonNull
    private final LinearLayout rootLayout;

    private long mDirtyFlags = -1L;

    public TimePlayBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // The count of 3 must be greater than the highest slot in sViewsWithIds, which is 2, or
        // that view would have no place in the array.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private TimePlayBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so nothing here asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound to data, so a rebind only clears the dirty flag.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
