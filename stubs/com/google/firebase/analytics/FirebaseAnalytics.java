// Stand-in for Firebase Analytics (not served here): one instance that logs events through its measurement API.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.internal.measurement.e1_2;
import com.google.android.gms.internal.measurement.q1_2;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    private final e1_2 measurementApi = new e1_2();

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        // Events are only written to the log here, while the SDK also sends them for upload.
        measurementApi.f(new q1_2(measurementApi, null, name, params, false));
    }
}
