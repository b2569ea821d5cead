/*
 * Handles an AdMob interstitial load for the chapter screen (kind 0) or the story screen (other
 * kinds). On success it stores the ad, sets loadedInterstitialType to 1 so the ActivityTimer knows
 * to show AdMob, and attaches the owner's full-screen callback, which clears the ad and reloads
 * after use. On failure it clears the ad, sets the type to 0, and reads one character of
 * interstitialFlag to fall back: "2" loads IronSource, "3" loads Facebook, any other value
 * nothing.
 */
package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import androidx.appcompat.app.AppCompatActivity;
import midaza.truyen.ngontinh.he.ChapterActivity;
import midaza.truyen.ngontinh.he.StoryActivity;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final int kind;
    public final AppCompatActivity owner;

    public InterstitialLoadCallback(AppCompatActivity owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Not an SDK override; onAdLoaded forwards here after the cast.
     */
    public final void onInterstitialLoaded(InterstitialAd ad) {
        switch (kind) {
            case 0:
                // Kind 0 requires a ChapterActivity owner, and every other kind a StoryActivity,
                // or the cast throws.
                ChapterActivity chapterActivity = (ChapterActivity) owner;
                chapterActivity.adMobInterstitial = ad;
                chapterActivity.loadedInterstitialType = 1;

                // Attaching the callback at load time makes sure dismissal and show failures reach
                // FullScreenAdCallback.
                ad.setFullScreenContentCallback(chapterActivity.interstitialListener);
                break;
            default:
                StoryActivity storyActivity = (StoryActivity) owner;
                storyActivity.adMobInterstitial = ad;
                storyActivity.loadedInterstitialType = 1;

                ad.setFullScreenContentCallback(storyActivity.interstitialCallback);
                break;
        }
    }

    @Override
    public final void onAdLoaded(Object loadedAd) {
        // The owner type is chosen inside onInterstitialLoaded.
        this.onInterstitialLoaded((InterstitialAd) loadedAd);
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        switch (kind) {
            case 0: {
                ChapterActivity activity = (ChapterActivity) owner;
                activity.adMobInterstitial = null;
                // Resetting the type to 0 stops the timer from trying to show a stale ad.
                activity.loadedInterstitialType = 0;

                String adId = activity.interstitialFlag;
                // The empty-pattern split yields one element per character; element 1 serves as
                // the fallback key.
                String[] split = adId.split("", 0);
                String key = split[1];
                // "1" or any other value leaves no interstitial loaded, so a failing AdMob load
                // does not retry itself here.
                if (!key.equals("2")) {
                    if (key.equals("3")) {
                        activity.loadFacebookInterstitial();
                    }
                } else {
                    activity.loadIronSourceInterstitial();
                }
                break;
            }
            default: {
                StoryActivity activity = (StoryActivity) owner;
                activity.adMobInterstitial = null;
                activity.loadedInterstitialType = 0;

                String adId = activity.interstitialFlag;
                String[] split = adId.split("", 0);
                String key = split[1];
                // The story screen uses the same character-based fallback as the chapter screen.
                if (!key.equals("2")) {
                    if (key.equals("3")) {
                        activity.loadFacebookInterstitial();
                    }
                } else {
                    activity.loadIronSourceInterstitial();
                }
                break;
            }
        }
    }
}
