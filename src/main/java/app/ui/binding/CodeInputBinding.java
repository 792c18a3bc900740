/*
 * Keeps three view references for a code entry layout, an EditText for the typed code and two
 * TextViews, set once by a subclass constructor and read directly by callers.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class CodeInputBinding extends ViewDataBinding {
  public final EditText codeInput;

  public final TextView guide;

  public final TextView randomCode;

  protected CodeInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText codeInput, TextView guide, TextView randomCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.codeInput = codeInput;
    this.guide = guide;
    this.randomCode = randomCode;
  }
}
