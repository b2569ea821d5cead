/*
 * Callback that receives an ad event's parameters as an Android Bundle.
 */
package events;

import android.os.Bundle;

public interface BundleEventReceiver {
    void logAdEvent(Bundle params);
}
