// Stand-in for the Audience Network ad style the template layouts receive (SDK internals, not served): a type only, no member is used.
package com.facebook.ads.b.s.b.a;

public class d_2 {
}
