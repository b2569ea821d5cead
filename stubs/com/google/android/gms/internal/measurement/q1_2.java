// Stand-in for the Firebase measurement log-event operation (not served here): records the event in the log.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.util.Log;

public final class q1_2 implements Runnable {
    private final String origin;
    private final String name;
    private final Bundle params;

    public q1_2(e1_2 api, String origin, String name, Bundle params, boolean flag) {
        this.origin = origin;
        this.name = name;
        this.params = params;
    }

    @Override
    public void run() {
        Log.i("FirebaseAnalytics", "Logging event: origin=" + origin + ", name=" + name + ", params=" + params);
    }
}
