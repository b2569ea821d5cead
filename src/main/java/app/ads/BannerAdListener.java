package app.ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import app.base.Host;
import midaza.truyen.ngontinh.he.ChapterActivity;
import midaza.truyen.ngontinh.he.StoryActivity;

/**
 * Kind 0 drives a ChapterActivity; any other kind drives a StoryActivity.
 */
public final class BannerAdListener extends AdListener {
    public final int kind;
    public final Host owner;

    public BannerAdListener(Host owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onAdLoaded() {
        switch (kind) {
            case 0: {
                ChapterActivity activity = (ChapterActivity) owner;
                // 0 is View.VISIBLE; the container is shown only once a banner has loaded.
                activity.adMobBanner.setVisibility(0);
                activity.bannerContainer.setVisibility(0);
                break;
            }
            default: {
                StoryActivity activity = (StoryActivity) owner;
                activity.adMobBanner.setVisibility(0);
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
                activity.adMobBanner.setVisibility(8);
                // bannerOrder is split into one-character strings and its second character picks
                // the fallback: "2" IronSource, "3" Facebook, anything else none. Shorter strings
                // throw ArrayIndexOutOfBoundsException.
                String[] split = activity.bannerOrder.split("", 0);
                String key = split[1];
                if (key.equals("2")) {
                    activity.loadIronSourceBanner();
                    // not reached: loadIronSourceBanner() does not return normally
                    throw null;
                }
                if (key.equals("3")) {
                    activity.loadFacebookBanner();
                }
                break;
            }
            default: {
                StoryActivity activity = (StoryActivity) owner;
                activity.adMobBanner.setVisibility(8);
                // Same fallback rule as the chapter case.
                String[] split = activity.bannerOrder.split("", 0);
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
