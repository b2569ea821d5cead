/*
 * Runs a countdown whose ticks do nothing and acts only when it finishes, with kind choosing the
 * screen it serves. For kind 0 the owner must be a ChapterActivity: once its intervalTimer reports
 * due, it shows whichever interstitial loadedInterstitialType names (1 AdMob, 2 IronSource, 3
 * Facebook). Any other kind expects a SplashActivity and leaves the splash either straight to
 * MainActivity or through the app-open ad held by MyApplication. The ad fields this reads are
 * filled in by the load callbacks in this package.
 */
package app.ads;

import android.app.Application;
import android.content.Intent;
import android.os.CountDownTimer;

import com.facebook.ads.InterstitialAd;
import com.ironsource.mediationsdk.IronSource;

import androidx.appcompat.app.AppCompatActivity;
import app.callbacks.AdCallback;
import midaza.truyen.ngontinh.he.ChapterActivity;
import midaza.truyen.ngontinh.he.MainActivity;
import midaza.truyen.ngontinh.he.MyApplication;
import midaza.truyen.ngontinh.he.SplashActivity;

public final class ActivityTimer extends CountDownTimer {
    public final int kind;
    public final AppCompatActivity owner;

    public ActivityTimer(AppCompatActivity owner, long millis, int kind) {
        // The 1000 ms tick interval only paces onTick, which is empty, so only the total millis
        // matter.
        super(millis, 1000L);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // the ticks themselves trigger nothing
    }

    @Override
    public final void onFinish() {
        switch (kind) {
            case 0: {
                // The cast throws ClassCastException if kind 0 is paired with an owner that is not
                // a ChapterActivity.
                ChapterActivity activity = (ChapterActivity) owner;
                // The interval gate keeps ads from showing more often than the activity's timer
                // allows; the timer is reset when an AdMob ad is shown.
                if (activity.intervalTimer.isDue()) {
                    int loadedType = activity.loadedInterstitialType;
                    // Type 0 is what InterstitialLoadCallback sets after a failed AdMob load, so
                    // with no ad loaded nothing is shown.
                    if (loadedType > 0) {
                        switch (loadedType) {
                            case 1:
                                com.google.android.gms.ads.interstitial.InterstitialAd interstitial =
                                        activity.adMobInterstitial;
                                if (interstitial != null) {
                                    interstitial.show(activity);
                                }
                                break;
                            case 2:
                                // IronSource keeps its own ad, so readiness is asked of the SDK
                                // rather than of a field.
                                if (IronSource.isInterstitialReady()) {
                                    IronSource.showInterstitial();
                                }
                                break;
                            case 3:
                                InterstitialAd facebookAd = activity.facebookInterstitialAd;
                                if (facebookAd != null && facebookAd.isAdLoaded()) {
                                    activity.facebookInterstitialAd.show();
                                }
                                break;
                        }
                    }
                }
                break;
            }
            default: {
                // The default branch likewise needs a SplashActivity owner, or the cast throws.
                SplashActivity splash = (SplashActivity) owner;

                Application application = splash.getApplication();
                // Without the custom application there is no app-open ad manager, so the splash
                // goes directly to MainActivity.
                if (!(application instanceof MyApplication)) {
                    Intent intent = new Intent(splash, MainActivity.class);
                    splash.startActivity(intent);
                } else {
                    // The callback gets this timer, so the follow-up after the app-open ad can
                    // reach back to it.
                    AdCallback callback = new AdCallback(this);
                    MyApplication app = (MyApplication) application;
                    app.appOpenAdManager.showAdIfAvailable(splash, callback);
                }
                break;
            }
        }
    }
}
