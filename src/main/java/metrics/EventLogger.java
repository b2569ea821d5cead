/*
 * Contract for recording a named analytics event with an origin and a Bundle of parameters.
 */
package metrics;

import android.os.Bundle;

public interface EventLogger {
    void logEvent(String origin, Bundle params, String name);
}
