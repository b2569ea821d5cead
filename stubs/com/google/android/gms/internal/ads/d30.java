// Stand-in for an AdMob SDK internal class (obfuscated name kept as o00 uses it).
package com.google.android.gms.internal.ads;

public class d30 implements em1 {
    public d30(Object a, Object b, Object c, int d) {}
}
