/*
 * Told when an app-open ad attempt ends, shown or not.
 */
package app.ads;

public interface AdDismissCallback {
    void onAdFinished();
}
