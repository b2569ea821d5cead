/*
 * Process-wide setup for app open ads. At startup it stores the shared "appconfig" preferences in
 * AppConfig and reads the app open unit id, flag and interval. It initializes MobileAds only when
 * the flag contains "1", then creates the AppOpenAdManager. Activity callbacks track the most
 * recently started activity. The process lifecycle observer asks the manager to show an ad over
 * that activity whenever the app as a whole moves to the foreground.
 */
package midaza.truyen.ngontinh.he;

import app.ads.AdInitListener;
import app.ads.AppOpenAdManager;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import callbacks.KindedListener;

import com.google.android.gms.ads.MobileAds;

import config.AppConfig;

import timer.IntervalTimer;

public class MyApplication extends Application implements Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {

    public AppOpenAdManager appOpenAdManager;
    /**
     * Assigned in onActivityStarted and null until the first activity starts.
     */
    public Activity currentActivity;
    public String appOpenAdUnitId;
    public String appOpenFlag;
    public String intervalAppOpen;
    public IntervalTimer adTimer;

    @Override
    public final void onCreate(LifecycleOwner owner) {}

    @Override
    public final void onResume(LifecycleOwner owner) {
    }

    @Override
    public final void onPause(LifecycleOwner owner) {}

    @Override
    public final void onStop(LifecycleOwner owner) {}

    /**
     * Shows the app open ad over the current activity.
     */
    @Override
    public final void onStart(LifecycleOwner owner) {
        // ProcessLifecycleOwner calls onStart when the app's first visible activity starts. It
        // does not fire on every switch between activities.
        appOpenAdManager.showAdIfAvailable(currentActivity, new KindedListener(13, appOpenAdManager));
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {}

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {}

    @Override
    public final void onActivityStarted(Activity activity) {
        // Activities started while isShowing is true are not recorded, so the target for the
        // next ad stays the last one started before it.
        if (!appOpenAdManager.isShowing) {
            currentActivity = activity;
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {}

    @Override
    public final void onActivityStopped(Activity activity) {}

    @Override
    public final void onActivityPaused(Activity activity) {}

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

    @Override
    public final void onActivityDestroyed(Activity activity) {}


    @Override
    public final void onCreate() {
        super.onCreate();

        // Registered before appOpenAdManager exists. This still works because activities start
        // only after Application.onCreate returns.
        registerActivityLifecycleCallbacks(this);

        Context context = getApplicationContext();

        // Assigned only when still null, so code reading AppConfig.preferences shares this single
        // instance.
        if (AppConfig.preferences == null) {
            AppConfig.preferences = context.getSharedPreferences("appconfig", Context.MODE_PRIVATE);
        }

        // ads
        String fkeyAppOpen = getString(R.string.fkey_admob_app_open);
        String admobAppOpen = getString(R.string.admob_app_open);
        appOpenAdUnitId = AppConfig.preferences.getString(fkeyAppOpen, admobAppOpen);


        String fkeyAppOpenFlag = getString(R.string.fkey_flag_app_open);
        String admobAppOpenFlag = getString(R.string.value_flag_app_open);
        appOpenFlag = AppConfig.preferences.getString(fkeyAppOpenFlag, admobAppOpenFlag);

        String fkeyIntervalAppOpen = getString(R.string.fkey_flag_interval_app_open);
        String defaultIntervalAppOpen = getString(R.string.value_flag_interval_app_open);
        intervalAppOpen = AppConfig.preferences.getString(fkeyIntervalAppOpen, defaultIntervalAppOpen);

        // Integer.valueOf throws on a non-numeric stored interval, which would abort application
        // startup.
        adTimer = new IntervalTimer(getApplicationContext(), Integer.valueOf(intervalAppOpen), getString(R.string.key_time_interval_app_open));

        // Uses contains rather than equals, so any flag holding a "1" anywhere, such as "01",
        // enables initialization.
        if (appOpenFlag.contains("1")) {
            MobileAds.initialize(this, new AdInitListener());
        }

        // The manager must be created before the observer is added, because onStart calls into it.
        appOpenAdManager = new AppOpenAdManager(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

}
