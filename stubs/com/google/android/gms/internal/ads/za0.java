// Stand-in for an AdMob SDK internal class (obfuscated name kept as o00 uses it).
package com.google.android.gms.internal.ads;

public class za0 implements em1 {
    public za0(Object a, Object b, Object c, Object d, Object e, Object f, int g) {}
}
