/*
 * Lays out an ad component with the media container on top and, below it, a white vertical
 * LinearLayout that stacks the title and description block over the view from getCtaButton().
 * Unlike a_2, nothing overlaps the media. a(Context) is the only override, so the boolean methods
 * stay as c_2 defines them.
 */
package com.facebook.ads.internal.view.component.a.a;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.facebook.ads.b.p.a.u;

public class e_2
  extends c_2
{
  /**
   * Gap under the text block, above the button: 20 times u.b, truncated, so a u.b of 1.5 gives 30.
   */
  private static final int y = (int)(u.b * 20.0F);
  /**
   * Padding on all four sides of the white box: 16 times u.b, truncated, so a u.b of 1.5 gives 24.
   */
  private static final int z = (int)(u.b * 16.0F);
  
  e_2(com.facebook.ads.internal.view.component.a.d_2 componentContext, com.facebook.ads.b.b.a.d_2 adData, String text, com.facebook.ads.b.s.b.a.d_2 adStyle)
  {
    super(componentContext, adData, false, text, adStyle);
    // always fails with a NullPointerException
    throw null;
  }
  
  @Override
  protected void a(Context context)
  {
    com.facebook.ads.internal.view.component.d_2 titleDescContainer = getTitleDescContainer();
    titleDescContainer.setAlignment(3);
    // Only the width and height matter here, because the block is added to the LinearLayout below
    // rather than directly to this layout, and no rule is set on these params.
    titleDescContainer.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
    titleDescContainer.setPadding(0, 0, 0, y);
    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
    getCtaButton().setLayoutParams(layoutParams);
    // white vertical box below the media holding the texts and the button
    LinearLayout container = new LinearLayout(context);
    u.a(container, new ColorDrawable(Color.WHITE));
    layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
    layoutParams.addRule(RelativeLayout.BELOW, getMediaContainer().getId());
    container.setLayoutParams(layoutParams);
    container.setOrientation(LinearLayout.VERTICAL);
    container.setPadding(z, z, z, z);
    // A vertical LinearLayout stacks children in add order, so the text block sits above the
    // button.
    container.addView(titleDescContainer);
    container.addView(getCtaButton());
    addView(getMediaContainer());
    addView(container);
  }
}
