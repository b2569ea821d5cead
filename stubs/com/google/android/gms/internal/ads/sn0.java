// Stand-in for an AdMob SDK internal class (obfuscated name kept as o00 uses it).
package com.google.android.gms.internal.ads;

public class sn0 {
    public sn0(int a, int b) {}

    public void D(em1 a) {}

    public void z(em1 a) {}

    public cm1 F() {
        return null;
    }
}
