/*
 * Implements EventLogger by building a q1_2 from the api, origin, name and params, with false as
 * the last argument, and handing it to api.f.
 */
package metrics;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.e1_2;
import com.google.android.gms.internal.measurement.q1_2;

/** Logs events through the Firebase Analytics measurement API. */
public final class EventLoggerImpl implements EventLogger {
    public final e1_2 api;

    public EventLoggerImpl(e1_2 api) {
        this.api = api;
    }

    @Override
    public void logEvent(String origin, Bundle params, String name) {
        api.f(new q1_2(api, origin, name, params, false));
    }
}
