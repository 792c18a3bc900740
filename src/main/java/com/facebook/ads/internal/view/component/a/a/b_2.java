/*
 * Declares a package-private subclass of w that adds nothing to it.
 */
package com.facebook.ads.internal.view.component.a.a;

import com.facebook.ads.b.s.p$b.w;

class b_2
  extends w
{
}
