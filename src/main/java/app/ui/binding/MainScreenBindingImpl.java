/*
 * Builds a MainScreenBinding from the inflated main screen. mapBindings fills a 20-slot array with
 * the root in slot 0 and nineteen views found by resource ID in slots 1 to 19, and the private
 * constructor casts each slot and passes it in the superclass's parameter order. The layout has no
 * variables or expressions, so the only binding state is mDirtyFlags, set by invalidateAll and
 * cleared by executeBindings; hasPendingBindings just tests it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.mocoplex.adlib.AdlibAdViewContainer;

import app.base.ResourceIds;

public class MainScreenBindingImpl extends MainScreenBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Several IDs differ from their field names: top becomes topBar, point becomes pointText,
        // notice becomes noticeText, bottom becomes bottomBar, banner becomes adContainer, and
        // home, friend, open_chat and more become the button fields.
        sViewsWithIds.put(ResourceIds.top, 1);
        sViewsWithIds.put(ResourceIds.page_title, 2);
        sViewsWithIds.put(ResourceIds.point_wrapper, 3);
        sViewsWithIds.put(ResourceIds.point_image, 4);
        sViewsWithIds.put(ResourceIds.point, 5);
        sViewsWithIds.put(ResourceIds.notice_wrapper, 6);
        sViewsWithIds.put(ResourceIds.notice, 7);
        sViewsWithIds.put(ResourceIds.notice_close, 8);
        sViewsWithIds.put(ResourceIds.content_pager, 9);
        sViewsWithIds.put(ResourceIds.bottom, 10);
        sViewsWithIds.put(ResourceIds.banner, 11);
        sViewsWithIds.put(ResourceIds.home, 12);
        sViewsWithIds.put(ResourceIds.home_icon, 13);
        sViewsWithIds.put(ResourceIds.friend, 14);
        sViewsWithIds.put(ResourceIds.friend_icon, 15);
        sViewsWithIds.put(ResourceIds.open_chat, 16);
        sViewsWithIds.put(ResourceIds.open_chat_icon, 17);
        sViewsWithIds.put(ResourceIds.more, 18);
        sViewsWithIds.put(ResourceIds.more_icon, 19);
    }
    // views
    private final RelativeLayout rootLayout;
    private long mDirtyFlags = -1L;

    public MainScreenBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 20 is nineteen ID slots plus the root slot, and it must stay one above the highest value
        // in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any id without storing anything, since the layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, because the constructor passes 0, so no change here
        // ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = mDirtyFlags;
            // Cleared under the lock so a later hasPendingBindings reports no work; no view
            // changes because nothing is bound.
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
        // Marks the binding dirty, then schedules a rebind outside the lock.
        requestRebind();
    }

    private MainScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, ResourceIds.banner maps to 11, so bindings[11] is cast to
        // AdlibAdViewContainer and becomes adContainer; a view of another class in that slot
        // throws ClassCastException.
        super(bindingComponent, root, 0
            , (AdlibAdViewContainer) bindings[11]
            , (LinearLayout) bindings[10]
            , (ViewPager) bindings[9]
            , (RelativeLayout) bindings[14]
            , (ImageView) bindings[15]
            , (RelativeLayout) bindings[12]
            , (ImageView) bindings[13]
            , (RelativeLayout) bindings[18]
            , (ImageView) bindings[19]
            , (TextView) bindings[7]
            , (ImageView) bindings[8]
            , (LinearLayout) bindings[6]
            , (RelativeLayout) bindings[16]
            , (ImageView) bindings[17]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[1]
            );
        // The root RelativeLayout from slot 0 is kept private to this class, and it must be
        // non-null because its tag is cleared next.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so the view can lead back to it.
        setRootTag(root);
        // invalidate flag and view changes
        invalidateAll();
    }

}
