// Stand-in for the Firebase measurement API behind FirebaseAnalytics (not served here): runs each event operation at once.
package com.google.android.gms.internal.measurement;

public final class e1_2 {
    public void f(q1_2 op) {
        op.run();
    }
}
