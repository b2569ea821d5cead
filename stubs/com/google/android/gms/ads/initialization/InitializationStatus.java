// Stand-in for the AdMob SDK's InitializationStatus (not served here): the status passed on initialization.
package com.google.android.gms.ads.initialization;

/**
 * Has no getAdapterStatusMap, unlike the SDK's interface.
 */
public interface InitializationStatus {
}
