/*
 * Reacts to the life of a shown AdMob interstitial on the chapter screen (kind 0) or the story
 * screen (other kinds). Whether the ad is dismissed or fails to show, the used ad is dropped and
 * the next one is requested; the story screen then also opens the chapter stored in
 * pendingChapterIndex, so navigation goes on either way. InterstitialLoadCallback attaches this
 * callback to every AdMob ad it loads.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import androidx.appcompat.app.AppCompatActivity;
import midaza.truyen.ngontinh.he.ChapterActivity;
import midaza.truyen.ngontinh.he.StoryActivity;

public final class FullScreenAdCallback extends FullScreenContentCallback {
    public final int kind;
    public final AppCompatActivity owner;

    public FullScreenAdCallback(AppCompatActivity owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (kind) {
            case 0: {
                ChapterActivity activity = (ChapterActivity) owner;
                // A shown AdMob interstitial can't be shown again, so the reference is cleared
                // before a fresh load is started.
                activity.adMobInterstitial = null;
                activity.loadAdMobInterstitial();
                break;
            }
            default: {
                StoryActivity activity = (StoryActivity) owner;
                activity.adMobInterstitial = null;
                activity.loadAdMobInterstitial();
                // The chapter opens only after the ad leaves the screen, using the index saved
                // before the ad was shown.
                activity.openChapter(activity.pendingChapterIndex);
                break;
            }
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError error) {
        switch (kind) {
            case 0: {
                ChapterActivity activity = (ChapterActivity) owner;
                // A failed show is handled like a dismissal so a new ad is still requested.
                activity.adMobInterstitial = null;
                activity.loadAdMobInterstitial();
                break;
            }
            default: {
                StoryActivity activity = (StoryActivity) owner;
                activity.adMobInterstitial = null;
                activity.loadAdMobInterstitial();
                // Opening the chapter here keeps a failed ad from leaving the reader stuck on the
                // story screen.
                activity.openChapter(activity.pendingChapterIndex);
                break;
            }
        }
    }

    /**
     * Restarts the ad interval when the interstitial covers the screen.
     */
    @Override
    public final void onAdShowedFullScreenContent() {
        // Kind picks the owner's type for the cast; a mismatched owner throws ClassCastException.
        switch (kind) {
            case 0:
                ((ChapterActivity) owner).intervalTimer.update();
                break;
            default:
                ((StoryActivity) owner).intervalTimer.update();
                break;
        }
    }
}
