// Stand-in for an AdMob SDK internal class (obfuscated name kept as o00 uses it).
package com.google.android.gms.internal.ads;

public class rv0 {
    public static ze0 e, f;

    public static void I0(Object a) {}
}
