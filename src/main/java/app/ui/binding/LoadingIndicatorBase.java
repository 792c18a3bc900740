/*
 * Abstract ViewDataBinding that holds an AVLoadingIndicatorView and a LinearLayout of one layout
 * as public final fields, set once in the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.wang.avi.AVLoadingIndicatorView;

public abstract class LoadingIndicatorBase extends ViewDataBinding {

    /**
     * Neither argument needs to be the root view; the subclass keeps the root separately.
     */
    protected LoadingIndicatorBase(Object bindingComponent, View root, int localFieldCount,
                                   AVLoadingIndicatorView loadingIndicator,
                                   LinearLayout container) {
        super(bindingComponent, root, localFieldCount);

        this.loadingIndicator = loadingIndicator;
        this.container = container;
    }

    public final AVLoadingIndicatorView loadingIndicator;
    public final LinearLayout container;

}
