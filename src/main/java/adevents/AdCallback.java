/*
 * Turns ironSource interstitial events into state changes on the story screen. A ready ad sets
 * loadedInterstitialType to 2, and a load failure clears it and asks another network for an ad,
 * chosen by interstitialFlag. Closing the ad, or failing to show it, opens the chapter in
 * pendingChapterIndex, so that index must be set before the ad is shown.
 */
package adevents;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

import midaza.truyen.ngontinh.he.StoryActivity;

/**
 * ironSource interstitial listener of the story screen; the pending chapter opens once the ad is
 * closed or fails to show.
 */
public final class AdCallback implements InterstitialListener {
    public final StoryActivity activity;

    public AdCallback(StoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onInterstitialAdReady() {
        // 2 is the value a chapter tap later passes to showInterstitial when the interval is due.
        activity.loadedInterstitialType = 2;
    }

    /**
     * The second character of the interstitial flag picks the fallback: "1" AdMob, "3" Facebook.
     */
    @Override
    public final void onInterstitialAdLoadFailed(IronSourceError error) {
        activity.loadedInterstitialType = 0;
        // For flag "23", split("") gives ["2","3"], so key is "3" and Facebook loads. Any key
        // other than "1" or "3" loads nothing and leaves the type at 0. The flag needs at least
        // two characters.
        String key = activity.interstitialFlag.split("")[1];
        if (key.equals("1")) {
            activity.loadAdMobInterstitial();
        } else if (key.equals("3")) {
            activity.loadFacebookInterstitial();
        }
    }

    @Override
    public final void onInterstitialAdOpened() {
        // Restarting the interval while the ad is on screen keeps the next tap from showing
        // another ad until the interval passes again.
        activity.intervalTimer.update();
    }

    @Override
    public final void onInterstitialAdClosed() {
        // The next ad is requested before the chapter opens, so a later tap may find one ready.
        activity.loadIronSourceInterstitial();
        activity.openChapter(activity.pendingChapterIndex);
    }

    @Override
    public final void onInterstitialAdShowSucceeded() {
    }

    @Override
    public final void onInterstitialAdShowFailed(IronSourceError error) {
        // Clearing the type first means the next tap opens chapters directly until some network
        // loads an ad again.
        activity.loadedInterstitialType = 0;
        activity.openChapter(activity.pendingChapterIndex);
    }

    @Override
    public final void onInterstitialAdClicked() {
    }
}
