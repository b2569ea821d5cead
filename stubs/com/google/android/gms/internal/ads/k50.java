// Stand-in for an AdMob SDK internal class (obfuscated name kept as o00 uses it).
package com.google.android.gms.internal.ads;

public class k50 {
    public k50(Object a, Object b, Object c, Object d, Object e) {}
}
