/*
 * Holds references to a radio choice layout: six RadioButtons, an EditText for custom input and
 * the RadioGroup around them. A subclass supplies each view once through the constructor, and
 * callers read the public final fields directly to query or change the selection.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;

public abstract class RadioGroupBinding extends ViewDataBinding {
  public final RadioButton radioOne;

  public final EditText customInput;

  public final RadioButton radioTwo;

  public final RadioButton radioThree;

  public final RadioButton radioFour;

  public final RadioButton radioFive;

  public final RadioButton radioSix;

  public final RadioGroup radioGroup;

  /**
   * customInput is the second parameter, between radioOne and radioTwo, so a subclass must keep
   * that position rather than pass it after the buttons.
   */
  protected RadioGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton radioOne, EditText customInput, RadioButton radioTwo, RadioButton radioThree,
      RadioButton radioFour, RadioButton radioFive, RadioButton radioSix,
      RadioGroup radioGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.radioOne = radioOne;
    this.customInput = customInput;
    this.radioTwo = radioTwo;
    this.radioThree = radioThree;
    this.radioFour = radioFour;
    this.radioFive = radioFive;
    this.radioSix = radioSix;
    this.radioGroup = radioGroup;
  }
}
