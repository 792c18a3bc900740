/*
 * Declares the typed view holder for an alert dialog layout: eighteen public final view references
 * that a concrete subclass fills once, in its constructor, from the views it finds in the inflated
 * layout. Callers read these fields directly to set text, icons and visibility, since nothing in
 * this class binds data or reacts to changes.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

public abstract class AlertDialogBinding extends ViewDataBinding {
  public final Space buttonGap;

  public final LinearLayout buttonPanel;

  public final FrameLayout contentPanel;

  public final FrameLayout custom;

  public final FrameLayout customPanel;

  public final ImageView icon;

  public final Space imageCustomGap;

  public final Space imageTitleGap;

  public final TextView message;

  public final TextView negative;

  public final LinearLayout parentPanel;

  public final TextView positive;

  public final View scrollIndicatorDown;

  public final View scrollIndicatorUp;

  public final NestedScrollView scrollView;

  public final TextView subMessage;

  /**
   * Typed as the androidx.legacy Space rather than android.widget.Space like the other gaps, so
   * the subclass's cast must match the class used in the layout.
   */
  public final androidx.legacy.widget.Space textSpacerNoMessage;

  public final TextView title;

  /**
   * Views follow _localFieldCount in alphabetical field order, and a subclass must pass each one
   * in exactly this position, because many share a type and a swap still compiles but wires the
   * wrong view.
   */
  protected AlertDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Space buttonGap, LinearLayout buttonPanel, FrameLayout contentPanel, FrameLayout custom,
      FrameLayout customPanel, ImageView icon, Space imageCustomGap, Space imageTitleGap,
      TextView message, TextView negative, LinearLayout parentPanel, TextView positive,
      View scrollIndicatorDown, View scrollIndicatorUp, NestedScrollView scrollView,
      TextView subMessage, androidx.legacy.widget.Space textSpacerNoMessage, TextView title) {
    // The base class keeps the root view and binding component, and _localFieldCount is how many
    // observable fields it tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonGap = buttonGap;
    this.buttonPanel = buttonPanel;
    this.contentPanel = contentPanel;
    this.custom = custom;
    this.customPanel = customPanel;
    this.icon = icon;
    this.imageCustomGap = imageCustomGap;
    this.imageTitleGap = imageTitleGap;
    this.message = message;
    this.negative = negative;
    this.parentPanel = parentPanel;
    this.positive = positive;
    this.scrollIndicatorDown = scrollIndicatorDown;
    this.scrollIndicatorUp = scrollIndicatorUp;
    this.scrollView = scrollView;
    this.subMessage = subMessage;
    this.textSpacerNoMessage = textSpacerNoMessage;
    this.title = title;
  }
}
