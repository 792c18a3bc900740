/*
 * Lays out an ad component with RelativeLayout rules: the media container first, the title and
 * description block pinned over the media's bottom edge with a top-to-bottom gradient behind it,
 * and the view from getCtaButton() under the media. a(Context) only positions and adds views that
 * c_2 hands out through its getters.
 */
package com.facebook.ads.internal.view.component.a.a;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.widget.RelativeLayout;

import com.facebook.ads.b.p.a.u;

public class a_2
  extends c_2
{
  /**
   * Padding for all four sides of the text block: 12 times u.b, truncated toward zero, so a u.b of
   * 2.625 gives 31.5 and then 31.
   */
  private static final int y = (int)(u.b * 12.0F);
  
  a_2(com.facebook.ads.internal.view.component.a.d_2 componentContext, com.facebook.ads.b.b.a.d_2 adData, String text, com.facebook.ads.b.s.b.a.d_2 adStyle)
  {
    // Passes true as the third argument, where e_2 passes false; the other four arguments go
    // through unchanged.
    super(componentContext, adData, true, text, adStyle);
    // always fails with a NullPointerException
    throw null;
  }
  
  @Override
  protected void a(Context context)
  {
    com.facebook.ads.internal.view.component.d_2 titleDescContainer = getTitleDescContainer();
    titleDescContainer.setAlignment(3);
    // title and description sit over the bottom edge of the media
    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
    layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, getMediaContainer().getId());
    titleDescContainer.setLayoutParams(layoutParams);
    titleDescContainer.setPadding(y, y, y, y);
    // The gradient runs from the first color int at the top to the second at the bottom; the zero
    // radius keeps its corners square.
    GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] { 0, -15658735 });
    gradientDrawable.setCornerRadius(0.0F);
    u.a(titleDescContainer, gradientDrawable);
    // call-to-action button goes below the media
    layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
    layoutParams.addRule(RelativeLayout.BELOW, getMediaContainer().getId());
    getCtaButton().setLayoutParams(layoutParams);
    // Children are drawn in the order they are added, so the text block, added after the media,
    // appears over it where ALIGN_BOTTOM makes them overlap.
    addView(getMediaContainer());
    addView(titleDescContainer);
    addView(getCtaButton());
  }
  
  @Override
  protected boolean a()
  {
    // Both overridden boolean methods of c_2 answer false here; e_2 does not override them.
    return false;
  }
  
  @Override
  protected boolean b()
  {
    return false;
  }
}
