// Stand-in for an SDK internal class (obfuscated name kept as NativeSessionDeferrer uses it).
package com.google.android.gms.internal.ads;

public class lp1 {
}
