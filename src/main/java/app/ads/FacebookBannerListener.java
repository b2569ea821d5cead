/*
 * Listens to a Facebook Audience Network banner on the chapter screen (kind 0) or the story screen
 * (other kinds), mirroring the AdMob banner listener. Loading shows the banner and its container;
 * an error hides the banner and reads one character of bannerFlag to choose the next network: "1"
 * loads an AdMob banner, "2" an IronSource banner, any other value nothing. Click and impression
 * events are ignored.
 */
package app.ads;

import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

import androidx.appcompat.app.AppCompatActivity;
import midaza.truyen.ngontinh.he.ChapterActivity;
import midaza.truyen.ngontinh.he.StoryActivity;

public final class FacebookBannerListener implements AdListener {
    public final int kind;
    public final AppCompatActivity owner;

    public FacebookBannerListener(AppCompatActivity owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onAdLoaded(Ad ad) {
        switch (kind) {
            case 0: {
                // Kind 0 needs a ChapterActivity owner; any other kind needs a StoryActivity, or
                // the cast throws.
                ChapterActivity activity = (ChapterActivity) owner;
                // The banner and its container appear only after a successful load.
                activity.facebookAdView.setVisibility(View.VISIBLE);
                activity.bannerAdsLayout.setVisibility(View.VISIBLE);
                break;
            }
            default: {
                StoryActivity activity = (StoryActivity) owner;
                activity.facebookBanner.setVisibility(View.VISIBLE);
                activity.bannerContainer.setVisibility(View.VISIBLE);
                break;
            }
        }
    }

    @Override
    public final void onError(Ad ad, AdError error) {
        switch (kind) {
            case 0: {
                ChapterActivity activity = (ChapterActivity) owner;
                // The failed banner takes no space.
                activity.facebookAdView.setVisibility(View.GONE);
                // The empty-pattern split gives one element per character; element 1 is the
                // fallback key.
                String[] split = activity.bannerFlag.split("", 0);
                String key = split[1];
                // A key of "3" or anything other than "1" or "2" loads nothing, so a failing
                // Facebook banner is not retried here.
                if (!key.equals("1")) {
                    if (key.equals("2")) {
                        activity.loadIronSourceBanner();
                    }
                } else {
                    activity.loadAdMobBanner();
                }
                break;
            }
            default: {
                StoryActivity activity = (StoryActivity) owner;
                activity.facebookBanner.setVisibility(View.GONE);
                // Same character-based choice as the chapter branch, applied to the story screen's
                // flag.
                String[] split = activity.bannerFlag.split("", 0);
                String key = split[1];
                if (!key.equals("1")) {
                    if (key.equals("2")) {
                        activity.loadIronSourceBanner();
                    }
                } else {
                    activity.loadAdMobBanner();
                }
                break;
            }
        }
    }

    /**
     * Clicks need no handling here.
     */
    @Override
    public final void onAdClicked(Ad ad) {
    }

    /**
     * Impressions are counted by the SDK and trigger nothing in the app.
     */
    @Override
    public final void onLoggingImpression(Ad ad) {
    }
}
