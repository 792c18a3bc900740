/*
 * Abstract ViewDataBinding holding two Buttons, a TextView and a WebView of one layout as public
 * final fields, set once by the constructor from arguments a subclass supplies.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class WebDialogBase extends ViewDataBinding {

    /**
     * positiveButton and negativeButton share a type, so their order alone decides which is which.
     */
    protected WebDialogBase(Object bindingComponent, View root, int localFieldCount,
                            Button positiveButton, Button negativeButton, TextView errorText,
                            WebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.errorText = errorText;
        this.webView = webView;
    }

    public final Button positiveButton;
    public final Button negativeButton;
    public final TextView errorText;
    public final WebView webView;

}
