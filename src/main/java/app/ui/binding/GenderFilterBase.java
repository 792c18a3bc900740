/*
 * Abstract ViewDataBinding that holds sixteen views of one layout as public final fields: three
 * LinearLayouts, four ImageViews and nine TextViews. The constructor copies each argument into the
 * field of the same name, and a subclass decides which inflated view fills each one.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class GenderFilterBase extends ViewDataBinding {

    /**
     * The sixteen arguments come in this fixed order. With nine TextViews and four ImageViews
     * among them, a misplaced argument still compiles but fills the wrong field, so any change
     * here must be matched at each call of this constructor.
     */
    protected GenderFilterBase(Object bindingComponent, View root, int localFieldCount,
                               LinearLayout anyoneContainer, TextView anyoneText,
                               ImageView closeIcon, LinearLayout femaleContainer,
                               TextView femalePointText, TextView femaleText, ImageView anyoneIcon,
                               ImageView femaleIcon, ImageView maleIcon, TextView languageText,
                               LinearLayout maleContainer, TextView malePointText,
                               TextView maleText, TextView pointText,
                               TextView startChatText, TextView titleText) {
        super(bindingComponent, root, localFieldCount);

        this.anyoneContainer = anyoneContainer;
        this.anyoneText = anyoneText;
        this.closeIcon = closeIcon;
        this.femaleContainer = femaleContainer;
        this.femalePointText = femalePointText;
        this.femaleText = femaleText;
        this.anyoneIcon = anyoneIcon;
        this.femaleIcon = femaleIcon;
        this.maleIcon = maleIcon;
        this.languageText = languageText;
        this.maleContainer = maleContainer;
        this.malePointText = malePointText;
        this.maleText = maleText;
        this.pointText = pointText;
        this.startChatText = startChatText;
        this.titleText = titleText;
    }

    public final LinearLayout anyoneContainer;
    public final TextView anyoneText;
    public final ImageView closeIcon;
    public final LinearLayout femaleContainer;
    public final TextView femalePointText;
    public final TextView femaleText;
    public final ImageView anyoneIcon;
    public final ImageView femaleIcon;
    public final ImageView maleIcon;
    public final TextView languageText;
    public final LinearLayout maleContainer;
    public final TextView malePointText;
    public final TextView maleText;
    public final TextView pointText;
    public final TextView startChatText;
    public final TextView titleText;

}
