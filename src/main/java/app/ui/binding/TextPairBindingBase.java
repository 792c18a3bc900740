/*
 * Holds a wrapper layout and two text views as final public fields, set once by the constructor.
 * The constructor takes the wrapper first, then firstText and secondText; subclasses must keep
 * that order because both texts share a type.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TextPairBindingBase extends ViewDataBinding {

    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final LinearLayout wrapper;

    protected TextPairBindingBase(Object bindingComponent, View root_, int localFieldCount
        , LinearLayout wrapper
        , TextView firstText
        , TextView secondText
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.wrapper = wrapper;
        this.firstText = firstText;
        this.secondText = secondText;
    }

}
