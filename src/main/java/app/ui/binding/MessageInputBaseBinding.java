/*
 * Holds final references to a text input and a text view, stored once by the protected
 * constructor. MessageInputBinding fills them from its slots 2 and 1 and keeps the root layout
 * itself.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class MessageInputBaseBinding extends ViewDataBinding {

    @androidx.annotation.NonNull
    public final EditText message;

    @androidx.annotation.NonNull
    public final TextView pointInform;

    protected MessageInputBaseBinding(Object bindingComponent, View root, int localFieldCount, EditText message, TextView pointInform) {
        super(bindingComponent, root, localFieldCount);
        this.message = message;
        this.pointInform = pointInform;
    }

}
