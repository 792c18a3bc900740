// Stand-in for an Audience Network internal class (SDK internals, not served): the plain superclass of component/a/a/b_2, which uses no member of it.
package com.facebook.ads.b.s.p$b;

public class w {
}
