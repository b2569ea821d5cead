// Stand-in for an AdMob SDK internal class (obfuscated name kept as o00 uses it).
package com.google.android.gms.internal.ads;

public class p00 {
    public em1 J, g, b1, e1, m, x1, C1, I1, J1, K1, L1, M1, N1, O1, P1, U1, Q1, W, h, h0, a1;
    public b80 f, l, u1;
    public wf0 p1, y1, s1, D1;
    public p80 q1, A1, z1, t1, E1, F1, G1, H1, R1, T1, V1, W1;
    public m40 w1, r1, B1;
    public s80 S1;
    public f50 v1;
    public i50 e;
    public cv0 b;
}
