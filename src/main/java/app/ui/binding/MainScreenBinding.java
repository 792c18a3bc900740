/*
 * Exposes the views of the main screen as public final fields. These are a top bar with a page
 * title, a point display and a notice text with a close image, a ViewPager for content, an ad
 * container, and a bottom bar of four buttons, each paired with an icon. A subclass supplies every
 * view once through the constructor, and callers then read and update them directly, since this
 * class binds no data.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.mocoplex.adlib.AdlibAdViewContainer;

public abstract class MainScreenBinding extends ViewDataBinding {
  /**
   * The ad view is typed as the Adlib container class, so the layout must use that class.
   */
  public final AdlibAdViewContainer adContainer;

  public final LinearLayout bottomBar;

  /**
   * A ViewPager, so paging and adapter setup are done by callers on this reference.
   */
  public final ViewPager contentPager;

  public final RelativeLayout friendButton;

  public final ImageView friendIcon;

  public final RelativeLayout homeButton;

  public final ImageView homeIcon;

  public final RelativeLayout moreButton;

  public final ImageView moreIcon;

  public final TextView noticeText;

  public final ImageView noticeClose;

  public final LinearLayout noticeWrapper;

  public final RelativeLayout openChatButton;

  public final ImageView openChatIcon;

  public final TextView pageTitle;

  public final TextView pointText;

  public final ImageView pointImage;

  public final LinearLayout pointWrapper;

  public final LinearLayout topBar;

  /**
   * Six parameters are ImageView and four are RelativeLayout, so swapping two of them still
   * compiles but wires the wrong view; a subclass must pass them in exactly this order.
   */
  protected MainScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdlibAdViewContainer adContainer, LinearLayout bottomBar, ViewPager contentPager,
      RelativeLayout friendButton, ImageView friendIcon, RelativeLayout homeButton,
      ImageView homeIcon, RelativeLayout moreButton, ImageView moreIcon, TextView noticeText,
      ImageView noticeClose, LinearLayout noticeWrapper, RelativeLayout openChatButton,
      ImageView openChatIcon, TextView pageTitle, TextView pointText, ImageView pointImage,
      LinearLayout pointWrapper, LinearLayout topBar) {
    // The root view and binding component are kept by the base class.
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.bottomBar = bottomBar;
    this.contentPager = contentPager;
    this.friendButton = friendButton;
    this.friendIcon = friendIcon;
    this.homeButton = homeButton;
    this.homeIcon = homeIcon;
    this.moreButton = moreButton;
    this.moreIcon = moreIcon;
    this.noticeText = noticeText;
    this.noticeClose = noticeClose;
    this.noticeWrapper = noticeWrapper;
    this.openChatButton = openChatButton;
    this.openChatIcon = openChatIcon;
    this.pageTitle = pageTitle;
    this.pointText = pointText;
    this.pointImage = pointImage;
    this.pointWrapper = pointWrapper;
    this.topBar = topBar;
  }
}
