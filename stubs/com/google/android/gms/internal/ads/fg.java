// Stand-in for an AdMob SDK internal class (obfuscated name kept as o00 uses it).
package com.google.android.gms.internal.ads;

public class fg implements em1 {
    public fg(Object a, Object b, Object c, Object d, int e) {}
}
