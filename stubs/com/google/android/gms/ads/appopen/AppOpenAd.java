// Stand-in for the AdMob SDK's AppOpenAd (not served here): loads and shows report later on the main looper.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

import java.util.function.Consumer;

public final class AppOpenAd {
    private FullScreenContentCallback callback;
    private boolean shown;

    private AppOpenAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest request, AppOpenAdLoadCallback loadCallback) {
        boolean valid = adUnitId != null && !adUnitId.isEmpty();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (valid) {
                loadCallback.onAdLoaded(new AppOpenAd());
            } else {
                loadCallback.onAdFailedToLoad(new LoadAdError(1, "Empty ad unit id", "com.google.android.gms.ads"));
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        if (shown) {
            report(c -> c.onAdFailedToShowFullScreenContent(new AdError(1, "The ad has already been shown", "com.google.android.gms.ads")));
            return;
        }
        shown = true;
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

    public abstract static class AppOpenAdLoadCallback {
        public void onAdLoaded(AppOpenAd ad) {
        }

        public void onAdFailedToLoad(LoadAdError error) {
        }
    }
}
