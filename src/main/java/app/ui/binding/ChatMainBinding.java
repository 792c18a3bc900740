/*
 * Fills ChatMainBaseBinding from a view tree rooted at a DrawerLayout, and runs the drawer's
 * included binding together with it. The public constructor has mapBindings fill a 29-slot array
 * using both the include table and the id table. The private constructor casts each slot to its
 * base field. invalidateAll, hasPendingBindings and executeBindings each cover this binding's own
 * flag first and then the included binding, so callers only need to work with the outer binding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.google.android.material.navigation.NavigationView;
import com.mocoplex.adlib.AdlibAdViewContainer;

import app.base.LayoutIds;
import app.base.ResourceIds;

public class ChatMainBinding extends ChatMainBaseBinding {
    /**
     * Sized to the 29 slots of the binding array, because the table is indexed by the slot of the
     * view that holds the include, which is slot 1 here.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(
            29
        );
    private static final SparseIntArray sViewsWithIds;
    static {
        // the navigation view (index 1) hosts the included chat_nav_body layout at index 2
        sIncludes.setIncludes(1, 
            new String[] {"chat_nav_body"},
            new int[] {2},
            new int[] {LayoutIds.chat_nav_body});
        // The ids start at slot 3 because slots 0 to 2 already hold the root, the NavigationView
        // and the included binding. The last id, add_friend_yes, takes slot 28, the highest index
        // in the 29-slot array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ResourceIds.toolbar, 3);
        sViewsWithIds.put(ResourceIds.title, 4);
        sViewsWithIds.put(ResourceIds.menu, 5);
        sViewsWithIds.put(ResourceIds.debug_text, 6);
        sViewsWithIds.put(ResourceIds.list, 7);
        sViewsWithIds.put(ResourceIds.banner, 8);
        sViewsWithIds.put(ResourceIds.footer, 9);
        sViewsWithIds.put(ResourceIds.send_layout, 10);
        sViewsWithIds.put(ResourceIds.chat, 11);
        sViewsWithIds.put(ResourceIds.send, 12);
        sViewsWithIds.put(ResourceIds.dimmed_view, 13);
        sViewsWithIds.put(ResourceIds.show_option, 14);
        sViewsWithIds.put(ResourceIds.send_image, 15);
        sViewsWithIds.put(ResourceIds.send_from_camera, 16);
        sViewsWithIds.put(ResourceIds.send_voice, 17);
        sViewsWithIds.put(ResourceIds.send_movie, 18);
        sViewsWithIds.put(ResourceIds.noti, 19);
        sViewsWithIds.put(ResourceIds.open_chat_noti, 20);
        sViewsWithIds.put(ResourceIds.find_friend_noti, 21);
        sViewsWithIds.put(ResourceIds.reconnect_noti, 22);
        sViewsWithIds.put(ResourceIds.find_friend_warn_wrapper, 23);
        sViewsWithIds.put(ResourceIds.find_friend_no, 24);
        sViewsWithIds.put(ResourceIds.find_friend_confirm, 25);
        sViewsWithIds.put(ResourceIds.add_friend_wrapper, 26);
        sViewsWithIds.put(ResourceIds.add_friend_no, 27);
        sViewsWithIds.put(ResourceIds.add_friend_yes, 28);
    }

    /**
     * Starts at -1L, with every bit set, so the binding is pending until its first run. Here
     * invalidateAll writes 2, and the super call reserves one local field slot.
     */
    private long mDirtyFlags = -1L;

    public ChatMainBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as handled and keeps no value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field change, so nothing reacts to the single local field slot
        // passed to ViewDataBinding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reads and resets the flags together under the lock, the same way the other bindings
            // in this package do.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending work right after this binding clears its own flags,
        // so one executePendingBindings on this binding also brings the drawer content up to date.
        ViewDataBinding.executeBindingsOn(chatNavBody);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the included binding counts as pending here, because executing this
        // binding is what runs it.
        if (chatNavBody.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Writes 2 rather than the 1 used elsewhere. hasPendingBindings only checks whether
            // the value is non-zero.
            mDirtyFlags = 2;
        }
        // Also invalidates the included binding, so afterwards both report pending work. Because
        // the child is contained, its rebind request goes through this binding's scheduled pass.
        chatNavBody.invalidateAll();
        requestRebind();
    }

    private ChatMainBinding(androidx.databinding.DataBindingComponent bindingComponent
            , View root
            , Object[] bindings) {
        // The third argument, 1, reserves one local field slot. Slot 0 is the root DrawerLayout,
        // slot 1 the NavigationView, and slot 2 the included binding object rather than a view.
        // The rest follow the id table, for example slot 8 is the banner container.
        super(bindingComponent
                , root
                , 1
            , (TextView) bindings[27]
            , (LinearLayout) bindings[26]
            , (TextView) bindings[28]
            , (AdlibAdViewContainer) bindings[8]
            , (EditText) bindings[11]
            , (TextView) bindings[6]
            , (FrameLayout) bindings[13]
            , (DrawerLayout) bindings[0]
            , (TextView) bindings[25]
            , (TextView) bindings[24]
            , (TextView) bindings[21]
            , (LinearLayout) bindings[23]
            , (LinearLayout) bindings[9]
            , (RecyclerView) bindings[7]
            , (ImageView) bindings[5]
            , (ProfileBindingBase) bindings[2]
            , (NavigationView) bindings[1]
            , (TextView) bindings[19]
            , (TextView) bindings[20]
            , (TextView) bindings[22]
            , (TextView) bindings[12]
            , (FloatingActionButton) bindings[16]
            , (FloatingActionButton) bindings[15]
            , (LinearLayout) bindings[10]
            , (FloatingActionButton) bindings[18]
            , (FloatingActionButton) bindings[17]
            , (FloatingActionsMenu) bindings[14]
            , (TextView) bindings[4]
            , (Toolbar) bindings[3]
        );
        // Slots 0 and 1 are not in the id table, so mapBindings found them by their tags. Clearing
        // those tags leaves no mapping markers behind, and setRootTag then records this binding on
        // root.
        this.drawerLayout.setTag(null);
        this.navigationView.setTag(null);
        setRootTag(root);
        // Runs last, after the super call has assigned chatNavBody, because it invalidates that
        // binding as well.
        invalidateAll();
    }

}
