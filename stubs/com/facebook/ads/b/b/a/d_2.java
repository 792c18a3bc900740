// Stand-in for the Audience Network ad data the template layouts receive (SDK internals, not served): a type only, no member is used.
package com.facebook.ads.b.b.a;

public class d_2 {
}
