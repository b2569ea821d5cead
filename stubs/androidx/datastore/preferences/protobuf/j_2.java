// Stand-in for an AdMob SDK internal helper class (obfuscated name kept as o00 uses it).
package androidx.datastore.preferences.protobuf;

import com.google.android.gms.internal.ads.cm1;
import com.google.android.gms.internal.ads.em1;
import com.google.android.gms.internal.ads.ze0;

public class j_2 {
    public static em1 o(em1 a, ze0 b, em1 c, int d) {
        return null;
    }

    public static em1 p(em1 a, em1 b, int c) {
        return null;
    }

    public static em1 l(cm1 a, int b) {
        return null;
    }

    public static em1 A(cm1 a, int b) {
        return null;
    }

    public static em1 m(em1 a, int b) {
        return null;
    }
}
