// Stand-in for an AdMob SDK internal class (obfuscated name kept as o00 uses it).
package com.google.android.gms.internal.ads;

public class f20 implements em1 {
    public f20(Object a, Object b, Object c, Object d, Object e, int f) {}
}
