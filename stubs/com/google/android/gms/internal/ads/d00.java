// Stand-in for an AdMob SDK internal class (obfuscated name kept as o00 uses it).
package com.google.android.gms.internal.ads;

public class d00 {
    public s00 e0, g0;
    public wz e;
    public pz d;
    public nz O;
    public em1 f0, h, j, P, f, C, D, A, W, E, g, t, M, Q, k0;
}
