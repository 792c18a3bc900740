/*
 * Chooses a layout class by type: 1 constructs e_2, and any other value constructs a_2, each given
 * the same four arguments.
 */
package com.facebook.ads.internal.view.component.a.a;

public final class d_2
{
  public static c_2 a(com.facebook.ads.internal.view.component.a.d_2 componentContext, int type, com.facebook.ads.b.b.a.d_2 adData, String text, com.facebook.ads.b.s.b.a.d_2 adStyle)
  {
    if (type == 1) {
      new e_2(componentContext, adData, text, adStyle);
      throw null;
    }
    new a_2(componentContext, adData, text, adStyle);
    throw null;
  }
}
