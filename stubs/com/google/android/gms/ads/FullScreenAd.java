// Stand-in helper shared by the AdMob stand-ins AppOpenAd and InterstitialAd: a show reports later on the main looper.
package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

public abstract class FullScreenAd {
    private FullScreenContentCallback callback;
    private boolean shown;

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        if (shown) {
            report(c -> c.onAdFailedToShowFullScreenContent(new AdError(1, "The ad has already been shown", "com.google.android.gms.ads")));
            return;
        }
        shown = true;
        // Nothing appears on screen, and dismissal follows at once, whereas the SDK reports it
        // only when the user closes the ad.
        report(FullScreenContentCallback::onAdShowedFullScreenContent);
        report(FullScreenContentCallback::onAdDismissedFullScreenContent);
    }

    private void report(Consumer<FullScreenContentCallback> event) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) {
                event.accept(callback);
            }
        });
    }
}
