/*
 * Listens to an AdMob banner on either the chapter screen (kind 0) or the story screen (any other
 * kind) and switches visibility to match the outcome. A loaded banner shows both the ad view and
 * its container. A failed banner is hidden, and one character of the activity's bannerFlag picks
 * the next network: "2" loads an IronSource banner, "3" a Facebook banner, anything else stops
 * there.
 */
package app.ads;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import androidx.appcompat.app.AppCompatActivity;
import midaza.truyen.ngontinh.he.ChapterActivity;
import midaza.truyen.ngontinh.he.StoryActivity;

public final class BannerAdListener extends AdListener {
    public final int kind;
    public final AppCompatActivity owner;

    public BannerAdListener(AppCompatActivity owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onAdLoaded() {
        switch (kind) {
            case 0: {
                // Kind 0 must be paired with a ChapterActivity owner, or the cast throws
                // ClassCastException.
                ChapterActivity activity = (ChapterActivity) owner;
                // The container is shown only once a banner has loaded.
                activity.adView.setVisibility(View.VISIBLE);
                activity.bannerAdsLayout.setVisibility(View.VISIBLE);
                break;
            }
            default: {
                // Every kind other than 0 treats the owner as a StoryActivity.
                StoryActivity activity = (StoryActivity) owner;
                activity.admobBanner.setVisibility(View.VISIBLE);
                activity.bannerContainer.setVisibility(View.VISIBLE);
                break;
            }
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        switch (kind) {
            case 0: {
                ChapterActivity activity = (ChapterActivity) owner;
                // The failed banner takes no space.
                activity.adView.setVisibility(View.GONE);
                // Splitting on the empty pattern yields one element per character; index 1 is the
                // element read as the fallback key.
                String[] split = activity.bannerFlag.split("", 0);
                String key = split[1];
                // Two separate ifs are fine here because the key can equal only one of the values.
                if (key.equals("2")) {
                    activity.loadIronSourceBanner();
                }
                if (key.equals("3")) {
                    activity.loadFacebookBanner();
                }
                break;
            }
            default: {
                StoryActivity activity = (StoryActivity) owner;
                activity.admobBanner.setVisibility(View.GONE);
                String[] split = activity.bannerFlag.split("", 0);
                String key = split[1];
                // A key such as "1" loads nothing, so a failed AdMob banner never retries AdMob
                // from here.
                if (!key.equals("2")) {
                    if (key.equals("3")) {
                        activity.loadFacebookBanner();
                    }
                } else {
                    activity.loadIronSourceBanner();
                }
                break;
            }
        }
    }
}
