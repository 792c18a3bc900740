/*
 * Finds the chat-room tab's list, empty-state panel and start button once, at construction, and
 * keeps them in final fields so callers skip findViewById. The public constructor passes the
 * inflated root to mapBindings, which fills a four-slot array by id, and the private constructor
 * casts each slot to its field type. A dirty flag guarded by the instance lock drives the rebind
 * cycle, but with no variables and no observed fields nothing is ever bound.
 */
package com.tallaza.randomchat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tallaza.randomchat.R;

/**
 * Binds layout/chat_room_fragment. Chat room list tab. Slot 0 is the root; list 1, no_chat_wrapper
 * 2, start_chat 3.
 */
public class ChatRoomFragmentBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The value is the slot index, so the view with R.id.list lands in bindings[1] and becomes
        // chatRoomList.
        sViewsWithIds.put(R.id.list, 1);
        sViewsWithIds.put(R.id.no_chat_wrapper, 2);
        sViewsWithIds.put(R.id.start_chat, 3);
    }

    @NonNull
    public final RecyclerView chatRoomList;
    @NonNull
    public final LinearLayout emptyLayout;
    @NonNull
    public final TextView randomChatButton;
    @NonNull
    private final FrameLayout rootLayout;

    /**
     * Starts with every bit set, so the binding counts as pending before anything runs; the
     * constructor's invalidateAll narrows it to 1.
     */
    private long mDirtyFlags = -1L;

    public ChatRoomFragmentBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Four slots hold the root at 0 plus the three ids mapped to 1 to 3.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ChatRoomFragmentBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0);
        this.chatRoomList = (RecyclerView) bindings[1];
        this.emptyLayout = (LinearLayout) bindings[2];
        this.randomChatButton = (TextView) bindings[3];
        this.rootLayout = (FrameLayout) bindings[0];
        // Drops the layout tag from the root once the root has been mapped to slot 0.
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
