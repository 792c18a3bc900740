/*
 * Holds the single TextView of a permission message layout, set once by a subclass constructor and
 * read directly by callers.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class PermissionMessageBinding extends ViewDataBinding {
  public final TextView permissionMessage;

  protected PermissionMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView permissionMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.permissionMessage = permissionMessage;
  }
}
