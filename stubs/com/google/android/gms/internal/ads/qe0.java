// Stand-in for an AdMob SDK internal class (obfuscated name kept as o00 uses it).
package com.google.android.gms.internal.ads;

public class qe0 {
    public Object b, c;

    public java.util.Set g(x40 a) {
        return null;
    }
}
