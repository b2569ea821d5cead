// Stand-in for the AdMob SDK's InterstitialAdLoadCallback (not served here): onAdLoaded takes the erased type the app overrides.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {
    public void onAdLoaded(Object ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
