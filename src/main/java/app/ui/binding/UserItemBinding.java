/*
 * Holds the views of a user row: a plain View named color, the root LinearLayout, a circular
 * profile image and three TextViews named country, time and title. A subclass sets each one once
 * through the constructor, and callers read them directly.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class UserItemBinding extends ViewDataBinding {
  public final View color;

  public final LinearLayout rootLayout;

  public final TextView country;

  public final CircleImageView profileImage;

  public final TextView time;

  public final TextView title;

  /**
   * The three TextView parameters come in the order country, time, title, and swapping them still
   * compiles but wires the wrong text.
   */
  protected UserItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View color, LinearLayout rootLayout, TextView country, CircleImageView profileImage,
      TextView time, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.color = color;
    this.rootLayout = rootLayout;
    this.country = country;
    this.profileImage = profileImage;
    this.time = time;
    this.title = title;
  }
}
