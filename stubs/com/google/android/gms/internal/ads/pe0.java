// Stand-in for an AdMob SDK internal class (obfuscated name kept as o00 uses it).
package com.google.android.gms.internal.ads;

public abstract class pe0 {
    public pe0(int a) {}

    public abstract m50 W();

    public abstract z50 Z();

    public abstract oe0 b0();
}
