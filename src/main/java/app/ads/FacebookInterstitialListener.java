/*
 * Relays Facebook interstitial events to whichever reading screen owns the ad, and casts owner by
 * kind before touching its fields. A loaded ad sets loadedInterstitialType to 3, and an error
 * clears it and starts a fallback network chosen from interstitialFlag. Display restarts the
 * screen's interval timer. Dismissal reloads the Facebook ad and, on the story screen, also opens
 * the chapter held in pendingChapterIndex. owner must be of the class that kind selects, or the
 * casts throw ClassCastException.
 */
package app.ads;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import androidx.appcompat.app.AppCompatActivity;
import midaza.truyen.ngontinh.he.ChapterActivity;
import midaza.truyen.ngontinh.he.StoryActivity;

/**
 * Facebook interstitial listener; kind 0 drives a ChapterActivity, and any other kind a
 * StoryActivity.
 */
public final class FacebookInterstitialListener implements InterstitialAdListener {
    public final AppCompatActivity owner;
    /**
     * Only 0 selects the ChapterActivity casts; every other value is handled as a StoryActivity.
     */
    public final int kind;

    public FacebookInterstitialListener(AppCompatActivity owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Restarts the ad interval when the interstitial is on screen.
     */
    @Override
    public final void onInterstitialDisplayed(Ad ad) {
        switch (kind) {
            case 0:
                ((ChapterActivity) owner).intervalTimer.update();
                break;
            default:
                ((StoryActivity) owner).intervalTimer.update();
                break;
        }
    }

    @Override
    public final void onInterstitialDismissed(Ad ad) {
        // The chapter case only asks for the next ad. The story case also opens the chapter whose
        // tap was deferred until the ad closed.
        switch (kind) {
            case 0: {
                ChapterActivity activity = (ChapterActivity) owner;
                activity.loadFacebookInterstitial();
                break;
            }
            default: {
                StoryActivity activity = (StoryActivity) owner;
                // Reloading before openChapter leaves a Facebook request running while the reader
                // moves on, so a later tap may find an ad ready.
                activity.loadFacebookInterstitial();
                activity.openChapter(activity.pendingChapterIndex);
                break;
            }
        }
    }

    @Override
    public final void onError(Ad ad, AdError adError) {
        switch (kind) {
            case 0: {
                ChapterActivity activity = (ChapterActivity) owner;
                // Reset to 0 so the failed Facebook ad is never offered for showing.
                activity.loadedInterstitialType = 0;
                String adId = activity.interstitialFlag;
                // The second character of the order string picks the fallback: "1" AdMob, "2"
                // IronSource, anything else none. A string shorter than two characters throws
                // ArrayIndexOutOfBoundsException.
                String[] split = adId.split("", 0);
                String adKey = split[1];
                if (!adKey.equals("1")) {
                    if (adKey.equals("2")) {
                        activity.loadIronSourceInterstitial();
                    }
                } else {
                    activity.loadAdMobInterstitial();
                }
                break;
            }
            default: {
                StoryActivity activity = (StoryActivity) owner;
                activity.loadedInterstitialType = 0;
                // Same fallback rule as the chapter case.
                String adId = activity.interstitialFlag;
                // For "32" the key is "2" and ironSource loads; for "30" nothing loads. The type
                // then stays 0, so story taps open chapters without an ad.
                String[] split = adId.split("", 0);
                String adKey = split[1];
                if (!adKey.equals("1")) {
                    if (adKey.equals("2")) {
                        activity.loadIronSourceInterstitial();
                    }
                } else {
                    activity.loadAdMobInterstitial();
                }
                break;
            }
        }
    }

    @Override
    public final void onAdLoaded(Ad ad) {
        // Both cases store the same marker; only the cast differs.
        switch (kind) {
            case 0: {
                ChapterActivity activity = (ChapterActivity) owner;
                // 3 marks Facebook as the loaded interstitial, which the chapter timer reads to
                // pick its show path.
                activity.loadedInterstitialType = 3;
                break;
            }
            default: {
                StoryActivity activity = (StoryActivity) owner;
                // 3 is later handed to showInterstitial by a chapter tap once the interval is due.
                activity.loadedInterstitialType = 3;
                break;
            }
        }
    }

    /**
     * Clicks and impressions need no handling.
     */
    @Override
    public final void onAdClicked(Ad ad) {
    }

    @Override
    public final void onLoggingImpression(Ad ad) {
    }
}
