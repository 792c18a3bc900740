/*
 * Binds the sixteen views of GenderFilterBase plus the root. The public constructor has
 * mapBindings fill a seventeen-slot array, taking slot 0 from the root and slots 1 to 16 from
 * sViewsWithIds. The private constructor hands slots 1 to 16 to the base, keeps slot 0 in
 * rootLayout, tags the root and calls invalidateAll. No data is bound, so mDirtyFlags, set by
 * invalidateAll and cleared by executeBindings, is the only state.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.base.ResourceIds;

public class GenderFilterBinding extends GenderFilterBase {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public GenderFilterBinding(DataBindingComponent bindingComponent, View view) {
        // Seventeen slots: the root plus sixteen id entries numbered 1 to 16; an id added at slot
        // 17 would need this raised to 18.
        this(bindingComponent, view, mapBindings
                (bindingComponent, view, 17, sIncludes, sViewsWithIds));
    }

    /**
     * Other slot pairings: 9 (anyone) anyoneContainer, 11 anyoneText, 1 (close) closeIcon, 15
     * femalePointText, 14 femaleText, 10 (icon_all) anyoneIcon, 13 femaleIcon, 6 maleIcon, 3
     * languageText, 8 malePointText, 7 maleText and 4 (textView) titleText.
     */
    private GenderFilterBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Fields get views by slot, not by matching names. Slot 12 (id female) becomes
        // femaleContainer, slot 5 (id male) maleContainer, slot 2 (id point) pointText, and slot
        // 16 (id start_chat) startChatText.
        super(bindingComponent, view, 0
                , (LinearLayout) bindings[9]
                , (TextView) bindings[11]
                , (ImageView) bindings[1]
                , (LinearLayout) bindings[12]
                , (TextView) bindings[15]
                , (TextView) bindings[14]
                , (ImageView) bindings[10]
                , (ImageView) bindings[13]
                , (ImageView) bindings[6]
                , (TextView) bindings[3]
                , (LinearLayout) bindings[5]
                , (TextView) bindings[8]
                , (TextView) bindings[7]
                , (TextView) bindings[2]
                , (TextView) bindings[16]
                , (TextView) bindings[4]
        );

        // Slot 0 is the root; the base class has no field for it, so this class keeps it in
        // rootLayout and clears its tag next.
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
        sViewsWithIds.put(ResourceIds.close, 1);
        sViewsWithIds.put(ResourceIds.point, 2);
        sViewsWithIds.put(ResourceIds.language, 3);
        sViewsWithIds.put(ResourceIds.textView, 4);
        sViewsWithIds.put(ResourceIds.male, 5);
        sViewsWithIds.put(ResourceIds.icon_male, 6);
        sViewsWithIds.put(ResourceIds.male_text, 7);
        sViewsWithIds.put(ResourceIds.male_point, 8);
        sViewsWithIds.put(ResourceIds.anyone, 9);
        sViewsWithIds.put(ResourceIds.icon_all, 10);
        sViewsWithIds.put(ResourceIds.anyone_text, 11);
        sViewsWithIds.put(ResourceIds.female, 12);
        sViewsWithIds.put(ResourceIds.icon_female, 13);
        sViewsWithIds.put(ResourceIds.female_text, 14);
        sViewsWithIds.put(ResourceIds.female_point, 15);
        sViewsWithIds.put(ResourceIds.start_chat, 16);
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
            // Clears the flags under the lock without touching any view.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    private final LinearLayout rootLayout;
}
