/*
 * Binds MessageItemBase to an inflated view. The public constructor asks mapBindings for an
 * eight-slot array, with the root in slot 0 and the ids of sViewsWithIds in slots 1 to 7. The
 * private constructor casts the slots into the base fields, clears the root's tag, stores this
 * binding on the root and calls invalidateAll. No variable or observable field is bound, so
 * mDirtyFlags is the only state it changes.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.base.ResourceIds;

public class MessageItemBinding extends MessageItemBase {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public MessageItemBinding(DataBindingComponent bindingComponent, View view) {
        // Eight slots cover the root plus the seven id slots; the count must exceed the highest
        // slot index, 7.
        this(bindingComponent, view, mapBindings
                (bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    /**
     * Remaining pairings: slot 5 (text) messageText, 4 textWrapper, 7 (time) timeText and 2
     * videoWrapper.
     */
    private MessageItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // voiceWrapper gets the root (slot 0), while the view with id voice_wrapper (slot 1)
        // becomes contentWrapper. Slot 3 (id thumbnail) goes to thumbnail, and slot 6 (id image)
        // goes to imageView.
        super(bindingComponent, view, 0
                , (RelativeLayout) bindings[0]
                , (ImageView) bindings[3]
                , (TextView) bindings[5]
                , (LinearLayout) bindings[4]
                , (ImageView) bindings[6]
                , (TextView) bindings[7]
                , (RelativeLayout) bindings[2]
                , (LinearLayout) bindings[1]
        );

        // voiceWrapper is the root here, so clearing its tag clears the tag mapBindings read for
        // slot 0.
        this.voiceWrapper.setTag(null);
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
        sViewsWithIds.put(ResourceIds.voice_wrapper, 1);
        sViewsWithIds.put(ResourceIds.video_wrapper, 2);
        sViewsWithIds.put(ResourceIds.thumbnail, 3);
        sViewsWithIds.put(ResourceIds.text_wrapper, 4);
        sViewsWithIds.put(ResourceIds.text, 5);
        sViewsWithIds.put(ResourceIds.image, 6);
        sViewsWithIds.put(ResourceIds.time, 7);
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
}
