/*
 * Holds an input field and a text view as final public fields, set once by the constructor from
 * views a subclass such as PointInformBinding has located.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class MessageFieldBindingBase extends ViewDataBinding {

    @NonNull
    public final EditText inputField;
    @NonNull
    public final TextView messageText;

    protected MessageFieldBindingBase(Object bindingComponent, View root_, int localFieldCount
        , EditText inputField
        , TextView messageText
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.inputField = inputField;
        this.messageText = messageText;
    }

}
