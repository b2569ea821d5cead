/*
 * One class serves two roles, selected by kind. As an app-open dismissal callback it does nothing.
 * As an ironSource banner listener it shows the owning screen's banner container on load, or on
 * failure starts a fallback network chosen from that screen's bannerFlag. target must be of the
 * class that kind selects, or the casts throw ClassCastException.
 */
package callbacks;

import android.view.View;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;

import app.ads.AdDismissCallback;
import midaza.truyen.ngontinh.he.ChapterActivity;
import midaza.truyen.ngontinh.he.StoryActivity;

/**
 * Kind 13 ends the app-open ad flow on a return to the foreground; kind 12 is the ironSource
 * banner listener of a ChapterActivity, kind 14 that of a StoryActivity.
 */
public final class KindedListener implements AdDismissCallback, BannerListener {
    /**
     * 12 selects the chapter screen; any other value reaches the StoryActivity casts in the banner
     * callbacks.
     */
    public final int kind;
    public final Object target;

    public KindedListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The app-open flow already reloads the ad; nothing more is done.
     */
    @Override
    public final void onAdFinished() {
    }

    @Override
    public final void onBannerAdLoaded() {
        // A loaded banner only changes visibility here; which network filled the container is
        // decided by the loading methods.
        if (kind == 12) {
            ((ChapterActivity) target).bannerAdsLayout.setVisibility(View.VISIBLE);
        } else {
            ((StoryActivity) target).bannerContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The second character of the banner flag picks the fallback: "1" AdMob, "3" Facebook.
     */
    @Override
    public final void onBannerAdLoadFailed(IronSourceError error) {
        if (kind == 12) {
            ChapterActivity activity = (ChapterActivity) target;
            // For bannerFlag "23", split("") gives ["2","3"], so key is "3" and a Facebook banner
            // loads. For "21", AdMob loads; any other key loads nothing and leaves the container
            // as it is.
            String key = activity.bannerFlag.split("")[1];
            if (key.equals("1")) {
                activity.loadAdMobBanner();
            } else if (key.equals("3")) {
                activity.loadFacebookBanner();
            }
        } else {
            StoryActivity activity = (StoryActivity) target;
            // Same selection as the chapter branch, on the story screen's flag.
            String key = activity.bannerFlag.split("")[1];
            if (key.equals("1")) {
                activity.loadAdMobBanner();
            } else if (key.equals("3")) {
                activity.loadFacebookBanner();
            }
        }
    }

    @Override
    public final void onBannerAdClicked() {
    }

    @Override
    public final void onBannerAdScreenPresented() {
    }

    @Override
    public final void onBannerAdScreenDismissed() {
    }

    @Override
    public final void onBannerAdLeftApplication() {
    }
}
