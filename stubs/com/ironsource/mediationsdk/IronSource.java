// Stand-in for the ironSource SDK's static IronSource API (not served here): loads and shows report later on the main looper.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

import java.util.function.Consumer;

public final class IronSource {
    private static String appKey;
    private static InterstitialListener interstitialListener;
    private static boolean interstitialReady;

    private IronSource() {
    }

    public enum AD_UNIT {
        BANNER, INTERSTITIAL
    }

    /**
     * The activity and ad units are ignored, while the SDK's init starts up the listed units.
     */
    public static void init(Activity activity, String appKey, AD_UNIT... adUnits) {
        IronSource.appKey = appKey;
    }

    // Meta data tunes mediated networks, and none are mediated here.
    public static void setMetaData(String key, String value) {
    }

    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity, size);
    }

    public static void loadBanner(IronSourceBannerLayout banner) {
        IronSourceError error = initError();
        new Handler(Looper.getMainLooper()).post(() -> {
            BannerListener listener = banner.listener;
            if (listener == null) {
                return;
            }
            if (error == null) {
                listener.onBannerAdLoaded();
            } else {
                listener.onBannerAdLoadFailed(error);
            }
        });
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void loadInterstitial() {
        IronSourceError error = initError();
        report(listener -> {
            interstitialReady = error == null;
            if (error == null) {
                listener.onInterstitialAdReady();
            } else {
                listener.onInterstitialAdLoadFailed(error);
            }
        });
    }

    public static boolean isInterstitialReady() {
        return interstitialReady;
    }

    public static void showInterstitial() {
        if (!interstitialReady) {
            report(listener -> listener.onInterstitialAdShowFailed(new IronSourceError(509, "No interstitial ready to show")));
            return;
        }
        interstitialReady = false;
        // No ad appears; opened, succeeded and closed fire one after another, while the SDK waits
        // for the user to close the ad.
        report(InterstitialListener::onInterstitialAdOpened);
        report(InterstitialListener::onInterstitialAdShowSucceeded);
        report(InterstitialListener::onInterstitialAdClosed);
    }

    // Nothing runs in the background here, so there is nothing to pause or resume.
    public static void onPause(Activity activity) {
    }

    public static void onResume(Activity activity) {
    }

    private static IronSourceError initError() {
        return appKey == null || appKey.isEmpty() ? new IronSourceError(508, "Init failed: no app key") : null;
    }

    private static void report(Consumer<InterstitialListener> event) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (interstitialListener != null) {
                event.accept(interstitialListener);
            }
        });
    }
}
