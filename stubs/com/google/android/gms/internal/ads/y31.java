// Stand-in for an AdMob SDK internal class (obfuscated name kept as o00 uses it).
package com.google.android.gms.internal.ads;

public class y31 {
    public void h(Object a) {}

    public void i(Object a) {}

    public z31 j() {
        return null;
    }
}
