// Stand-in for an AdMob SDK internal class (obfuscated name kept as o00 uses it).
package com.google.android.gms.internal.ads;

public class b30 implements em1 {
    public b30(Object a, Object b, Object c, Object d, Object e, int f) {}
}
