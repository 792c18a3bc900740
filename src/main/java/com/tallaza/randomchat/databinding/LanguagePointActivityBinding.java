/*
 * Resolves the language-chat purchase screen's close button and, for each of the two offers, its
 * row plus three text views, and keeps them all as final public fields. mapBindings fills a
 * ten-slot array from the id table. The private constructor then casts slots 1 to 9 in order, so
 * the first offer takes slots 2 to 5 and the second offer takes slots 6 to 9. Nothing is
 * data-bound, so the dirty flag is the only state a rebind touches.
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
 * Binds layout/language_point_activity. Language-chat purchase screen with two offers. Slot 0 is
 * the root; close 1, day_1 2, day_1_text 3, day_1_cost 4, day_1_total_cost 5, day_2 6, day_2_text
 * 7, day_2_cost 8, day_2_total_cost 9.
 */
public class LanguagePointActivityBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.close, 1);
        sViewsWithIds.put(R.id.day_1, 2);
        // day_1_text goes to slot 3 and becomes firstDayText; day_1_cost in slot 4 becomes
        // firstPerDayText.
        sViewsWithIds.put(R.id.day_1_text, 3);
        sViewsWithIds.put(R.id.day_1_cost, 4);
        sViewsWithIds.put(R.id.day_1_total_cost, 5);
        sViewsWithIds.put(R.id.day_2, 6);
        sViewsWithIds.put(R.id.day_2_text, 7);
        sViewsWithIds.put(R.id.day_2_cost, 8);
        // The highest index is 9, so the array passed to mapBindings needs ten slots.
        sViewsWithIds.put(R.id.day_2_total_cost, 9);
    }

    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final LinearLayout firstLayout;
    @NonNull
    public final TextView firstDayText;
    @NonNull
    public final TextView firstPerDayText;
    @NonNull
    public final TextView firstTotalText;
    @NonNull
    public final LinearLayout secondLayout;
    @NonNull
    public final TextView secondDayText;
    @NonNull
    public final TextView secondPerDayText;
    @NonNull
    public final TextView secondTotalText;
    @NonNull
    private final LinearLayout rootLayout;

    private long mDirtyFlags = -1L;

    public LanguagePointActivityBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Ten slots hold the root at 0 plus the nine ids mapped to 1 to 9.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private LanguagePointActivityBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0);
        this.closeButton = (ImageView) bindings[1];
        this.firstLayout = (LinearLayout) bindings[2];
        this.firstDayText = (TextView) bindings[3];
        this.firstPerDayText = (TextView) bindings[4];
        // day_1_total_cost (slot 5) becomes firstTotalText, and slots 6 to 9 follow the same
        // pattern for the second offer.
        this.firstTotalText = (TextView) bindings[5];
        this.secondLayout = (LinearLayout) bindings[6];
        this.secondDayText = (TextView) bindings[7];
        this.secondPerDayText = (TextView) bindings[8];
        this.secondTotalText = (TextView) bindings[9];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Writes 1 under the lock, so hasPendingBindings reports a pending rebind before
            // requestRebind schedules it.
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
