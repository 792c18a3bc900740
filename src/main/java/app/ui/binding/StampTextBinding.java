/*
 * Holds two TextViews, stamp and text, set once through a subclass constructor and read directly
 * by callers.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class StampTextBinding extends ViewDataBinding {
  public final TextView stamp;

  public final TextView text;

  protected StampTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView stamp, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stamp = stamp;
    this.text = text;
  }
}
