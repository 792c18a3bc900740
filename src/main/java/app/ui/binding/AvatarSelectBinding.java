/*
 * Holds two view references for an avatar choice item, a circular avatar image and a selection
 * icon, which a subclass sets once in its constructor and callers read directly.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class AvatarSelectBinding extends ViewDataBinding {
  public final CircleImageView avatarImage;

  public final ImageView selectedIcon;

  protected AvatarSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView avatarImage, ImageView selectedIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.selectedIcon = selectedIcon;
  }
}
