package app.ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import androidx.appcompat.app.AppCompatActivity;
import midaza.truyen.ngontinh.he.ChapterActivity;
import midaza.truyen.ngontinh.he.StoryActivity;

/**
 * Kind 0 drives a ChapterActivity; any other kind drives a StoryActivity.
 */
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
                ChapterActivity activity = (ChapterActivity) owner;
                // 0 is View.VISIBLE; the container is shown only once a banner has loaded.
                activity.adView.setVisibility(0);
                activity.bannerAdsLayout.setVisibility(0);
                break;
            }
            default: {
                StoryActivity activity = (StoryActivity) owner;
                activity.admobBanner.setVisibility(0);
                activity.bannerContainer.setVisibility(0);
                break;
            }
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        switch (kind) {
            case 0: {
                ChapterActivity activity = (ChapterActivity) owner;
                // 8 is View.GONE, so the failed banner takes no space.
                activity.adView.setVisibility(8);
                // bannerOrder is split into one-character strings and its second character picks
                // the fallback: "2" IronSource, "3" Facebook, anything else none. Shorter strings
                // throw ArrayIndexOutOfBoundsException.
                String[] split = activity.bannerFlag.split("", 0);
                String key = split[1];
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
                activity.admobBanner.setVisibility(8);
                // Same fallback rule as the chapter case.
                String[] split = activity.bannerFlag.split("", 0);
                String key = split[1];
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
