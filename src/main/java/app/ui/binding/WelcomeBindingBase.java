/*
 * Holds the eight views of a welcome screen as final public fields, set once by the constructor
 * from views a subclass located and cast. WelcomeBinding fills splashFirstView with its root view
 * and welcomeWrapper with the view whose id is splash_first. Two FrameLayout parameters and two
 * TextView parameters share types, so argument order alone keeps them apart.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class WelcomeBindingBase extends ViewDataBinding {

    @NonNull
    public final TextView agreeCheck;
    @NonNull
    public final FrameLayout backgroundView;
    @NonNull
    public final FrameLayout splashFirstView;
    @NonNull
    public final TextView genderText;
    @NonNull
    public final EditText nickNameInput;
    @NonNull
    public final LinearLayout welcomeWrapper;
    @NonNull
    public final Button startButton;
    /**
     * A RelativeLayout; WelcomeBinding fills it from slot 7 (welcome_wrapper).
     */
    @NonNull
    public final RelativeLayout welcomeLayout;

    protected WelcomeBindingBase(Object bindingComponent, View root_, int localFieldCount
        , TextView agreeCheck
        , FrameLayout backgroundView
        , FrameLayout splashFirstView
        , TextView genderText
        , EditText nickNameInput
        , LinearLayout welcomeWrapper
        , Button startButton
        , RelativeLayout welcomeLayout
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.agreeCheck = agreeCheck;
        this.backgroundView = backgroundView;
        this.splashFirstView = splashFirstView;
        this.genderText = genderText;
        this.nickNameInput = nickNameInput;
        this.welcomeWrapper = welcomeWrapper;
        this.startButton = startButton;
        this.welcomeLayout = welcomeLayout;
    }

}
