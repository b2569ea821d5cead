/*
 * Bridges several callback interfaces to one untyped target, which each callback casts to the type
 * it expects: a StoryActivity for activity results, a metrics.EventLogger for ad events, or a
 * ChapterActivity for IronSource interstitial events. A result code of 115 scrolls the story's
 * chapter list to the returned chapter and opens it. Interstitial callbacks set
 * ChapterActivity.loadedInterstitialType and fall back to another network when loading fails. The
 * instance must be built with a target that matches the callback it will receive.
 */
package app.ads2;

import android.os.Bundle;
import android.widget.ListView;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

import defaults.Placeholder;

import events.BundleEventReceiver;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import midaza.truyen.ngontinh.he.ChapterActivity;
import midaza.truyen.ngontinh.he.R;
import midaza.truyen.ngontinh.he.StoryActivity;

public final class ChapterAdController implements BundleEventReceiver, SuccessContinuation, InterstitialListener, ActivityResultCallback {
    public Object target;
    public ChapterAdController(){}
    /**
     * Mode 5 leaves the target null, and every other mode stores Placeholder.VALUE, so these
     * instances hold no activity to cast to.
     */
    public ChapterAdController(int mode) {
        switch (mode){
            case 5:
                target = null;
                break;
            default:
                target = Placeholder.VALUE;
                break;
        }

    }
    public ChapterAdController(Object target) {
        this.target = target;
    }

    @Override
    public void onActivityResult(Object sender) {
        ActivityResult result = (ActivityResult) sender;
        switch (result.getResultCode()) {
            case 115:
                // The chapter number falls back to 1 when the result carries no such extra.
                int chapterNumber = result.getData().getIntExtra("GoChapter_to_Main_ChapterNumber", 1);
                // When the is_co_chuong_gioi_thieu resource reads "1", the list holds one extra
                // leading entry, so the number is shifted by one: a returned 3 becomes 4, and list
                // index 3 is selected and opened.
                if (((StoryActivity) target).getString(R.string.is_co_chuong_gioi_thieu).equalsIgnoreCase("1"))
                    chapterNumber++;
                // The number is clamped to the range 1 to the list's item count, so an
                // out-of-range chapter opens the first or the last entry.
                if (chapterNumber < 1) chapterNumber = 1;
                else if (chapterNumber > ((StoryActivity) target).listviewChapterTitle.getCount())
                    chapterNumber = ((StoryActivity) target).listviewChapterTitle.getCount();
                ListView chapterList = ((StoryActivity) target).listviewChapterTitle;
                if (chapterList != null)
                    chapterList.setSelection(chapterNumber - 1);
                ((StoryActivity) target).openChapter(chapterNumber - 1);
                break;
        }
    }

    @Override
    public void logAdEvent(Bundle params) {
        ((metrics.EventLogger) target).logEvent("clx", params, "_ae");
    }

    @Override
    public void onInterstitialAdClicked() {
    }

    @Override
    public void onInterstitialAdClosed() {
        // Loading starts again as soon as an ad closes, so the next interstitial is fetched before
        // it is needed.
        IronSource.loadInterstitial();
    }

    @Override
    public void onInterstitialAdLoadFailed(IronSourceError error) {
        ((ChapterActivity) target).loadedInterstitialType = 0;
        // The fallback network comes from element 1 of the flag split with an empty pattern: "1"
        // loads AdMob, "3" loads Facebook, and any other value loads nothing further.
        String interstitialFlag = ((ChapterActivity) target).interstitialFlag.split("")[1];
        switch (interstitialFlag) {
            case "1":
                ((ChapterActivity) target).loadAdMobInterstitial();
                break;
            case "3":
                ((ChapterActivity) target).loadFacebookInterstitial();
                break;
        }
    }

    @Override
    public void onInterstitialAdOpened() {
        ((ChapterActivity) target).intervalTimer.update();
    }

    @Override
    public void onInterstitialAdReady() {
        ((ChapterActivity) target).loadedInterstitialType = 2;
    }

    @Override
    public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {
        ((ChapterActivity) target).loadedInterstitialType = 0;
    }

    @Override
    public void onInterstitialAdShowSucceeded() {
    }

    @Override
    public Task then(Object input) {
        // The input is ignored, and an already completed task holding true is returned, so a
        // chained task continues at once.
        return Tasks.forResult(true);
    }


}
