// Stand-in for an AdMob SDK internal class (obfuscated name kept as o00 uses it).
package com.google.android.gms.internal.ads;

public class r10 implements em1 {
    public r10(Object a, Object b, Object c, Object d, Object e, Object f, Object g, int h) {}
}
