package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds final references to the sixteen views of the gender filter layout: three containers, four
 * icons and nine text views. Each is set once from the argument in the same position. Inserting or
 * reordering a parameter shifts every later view into another field, and a type change fails the
 * subclass's cast.
 */
public abstract class GenderFilterBase extends ViewDataBinding {

    protected GenderFilterBase(Object bindingComponent, View root, int localFieldCount,
                               LinearLayout anyoneContainer, TextView languageText,
                               ImageView closeIcon, LinearLayout maleContainer,
                               TextView malePointText, TextView maleText, ImageView maleIcon,
                               ImageView anyoneIcon, ImageView femaleIcon, TextView startChatText,
                               LinearLayout femaleContainer, TextView anyoneText,
                               TextView femalePointText, TextView femaleText,
                               TextView maleTitleText, TextView femaleTitleText) {
        super(bindingComponent, root, localFieldCount);

        this.anyoneContainer = anyoneContainer;
        this.languageText = languageText;
        this.closeIcon = closeIcon;
        this.maleContainer = maleContainer;
        this.malePointText = malePointText;
        this.maleText = maleText;
        this.maleIcon = maleIcon;
        this.anyoneIcon = anyoneIcon;
        this.femaleIcon = femaleIcon;
        this.startChatText = startChatText;
        this.femaleContainer = femaleContainer;
        this.anyoneText = anyoneText;
        this.femalePointText = femalePointText;
        this.femaleText = femaleText;
        this.maleTitleText = maleTitleText;
        this.femaleTitleText = femaleTitleText;
    }

    public final LinearLayout anyoneContainer;
    public final TextView languageText;
    public final ImageView closeIcon;
    public final LinearLayout maleContainer;
    public final TextView malePointText;
    public final TextView maleText;
    public final ImageView maleIcon;
    public final ImageView anyoneIcon;
    public final ImageView femaleIcon;
    public final TextView startChatText;
    public final LinearLayout femaleContainer;
    public final TextView anyoneText;
    public final TextView femalePointText;
    public final TextView femaleText;
    public final TextView maleTitleText;
    public final TextView femaleTitleText;

}
