// Stand-in for the AdMob SDK's AdListener (not served here): banner load events.
package com.google.android.gms.ads;

/**
 * Lacks the library's onAdOpened, onAdClosed and onAdClicked callbacks.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
