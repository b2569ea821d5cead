/*
 * Robolectric tests of the app's ad flows. They cover the app-open ad over the splash and on
 * return to the foreground, and the fallback chains of banner and interstitial ads on the story
 * and chapter screens. Tests steer the flows only through the "appconfig" preferences, fields of
 * the app and activities, and simulated main-looper time. The started set tracks activities still
 * started, so tearDown can stop them and leave process-wide state as a fresh process would find
 * it.
 */
package midaza.truyen.ngontinh.he;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ProcessLifecycleOwner;

import app.ads.AppOpenAdManager;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;

import config.AppConfig;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashSet;
import java.util.Set;
import java.util.stream.Stream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private MyApplication app;
    private SharedPreferences prefs;
    /**
     * background removes a controller and comeBack re-adds it, so tearDown stops only what is
     * still running.
     */
    private final Set<ActivityController<?>> started = new HashSet<>();

    @Before
    public void setUp() {
        app = (MyApplication) RuntimeEnvironment.getApplication();
        prefs = app.getSharedPreferences("appconfig", 0);
        // Points the remote config at a loopback address, so no test fetches from a real server.
        AppStart.useLocalConfig("http://127.0.0.1:9");
    }

    @After
    public void tearDown() {
        // ProcessLifecycleOwner and AppConfig outlive this app: leave them as a new process finds them.
        started.forEach(c -> c.pause().stop());
        // A second of looper time lets ProcessLifecycleOwner's delayed pause and stop dispatches
        // run before the observer is removed.
        idle(1000);
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(app);
        AppConfig.preferences = null;
    }

    @Test
    public void appOpenAdShowsOverTheSplashWhenLoadedAllowedAndDue() throws Exception {
        newProcess();
        // MyApplication reads ADMOB_APP_OPEN and FLAG_APP_OPEN at process start, before a test runs.
        String unit = app.appOpenAdUnitId;
        // Emptying the unit id keeps the first launch from loading an ad. It is restored for the
        // second launch, which must show one.
        app.appOpenAdUnitId = "";
        background(launch(false));
        app.appOpenAdUnitId = unit;
        background(launch(true));
        // Although the last show is back-dated 61 s, flag "00" must keep the third launch from
        // showing an ad, as launch(false) asserts.
        prefs.edit().putLong("SAVE_TIME_APP_OPEN", System.currentTimeMillis() - 61000).commit();
        app.appOpenFlag = "00";
        launch(false);
    }

    @Test
    public void appOpenAdShowsOnReturnToTheForegroundWhenFreshAndDue() throws Exception {
        newProcess();
        ActivityController<MainActivity> main = launch(true);
        assertSame(main.get(), app.currentActivity);
        // The calls run left to right and share state. The second call finds the first show's time
        // fresh, and the third ages the loaded ad, so reordering them changes the expected string.
        assertEquals("back after 61 s, at once, 61 s with a 5-h-old ad, 61 s", "YNNY",
                "" + comeBack(main, 61, 0) + comeBack(main, 0, 0) + comeBack(main, 61, 5) + comeBack(main, 61, 0));
    }

    @Test
    public void storyScreenAdsFallBackByTheFlagsSecondCharacter() {
        // Flag "12" with empty AdMob unit ids: both ads must end up from ironSource, the network
        // that "2" selects.
        StoryActivity s = story("FLAG_BANNER_STORY", "12", "ADMOB_BANNER_STORY", "", "FLAG_INTERSTITIAL_STORY_CHAPTER", "12", "ADMOB_INTERSTITIAL_STORY_CHAPTER", "");
        assertBanner(s.bannerContainer, IronSourceBannerLayout.class);
        readThroughAd(s, 2);
        assertTrue(IronSource.isInterstitialReady());

        // Flag "23" with no ironSource app key: both ads must end up from Facebook, which "3"
        // selects.
        s = story("FLAG_BANNER_STORY", "23", "FLAG_INTERSTITIAL_STORY_CHAPTER", "23", "IRON_SOURCE_APP", "");
        assertBanner(s.bannerContainer, com.facebook.ads.AdView.class);
        readThroughAd(s, 3);
        assertTrue(s.facebookInterstitial.isAdLoaded());

        // Flag "31": the Facebook ids are emptied after the screen opened, and the loads repeated
        // so they fail and fall back to AdMob through "1".
        s = story("FLAG_BANNER_STORY", "31", "FLAG_INTERSTITIAL_STORY_CHAPTER", "31");
        s.facebookBannerId = "";
        s.facebookInterstitialId = "";
        s.loadFacebookBanner();
        s.loadFacebookInterstitial();
        idle(0);
        assertBanner(s.bannerContainer, com.google.android.gms.ads.AdView.class);
        // The shown ad is kept so the last assertions can prove that a different AdMob
        // interstitial is loaded after it closes.
        InterstitialAd shown = s.adMobInterstitial;
        readThroughAd(s, 1);
        assertNotNull(s.adMobInterstitial);
        assertNotSame(shown, s.adMobInterstitial);
    }

    @Test
    public void chapterScreenAdsFallBackByTheFlagsSecondCharacter() {
        // The same three cases on the chapter screen, whose interstitial is shown by its countdown
        // instead of a tap.
        ChapterActivity c = chapter("FLAG_BANNER_CHAPTER", "12", "ADMOB_BANNER_CHAPTER", "", "FLAG_INTERSTITIAL_CHAPTER", "12", "ADMOB_INTERSTITIAL_CHAPTER", "");
        assertBanner(c.bannerAdsLayout, IronSourceBannerLayout.class);
        countDownThroughAd(c, 2);
        assertTrue(IronSource.isInterstitialReady());

        c = chapter("FLAG_BANNER_CHAPTER", "23", "FLAG_INTERSTITIAL_CHAPTER", "23", "IRON_SOURCE_APP", "");
        assertBanner(c.bannerAdsLayout, com.facebook.ads.AdView.class);
        countDownThroughAd(c, 3);
        assertTrue(c.facebookInterstitialAd.isAdLoaded());

        c = chapter("FLAG_BANNER_CHAPTER", "31", "FLAG_INTERSTITIAL_CHAPTER", "31");
        c.facebookBannerId = "";
        c.facebookInterstitialId = "";
        c.loadFacebookBanner();
        c.loadFacebookInterstitial();
        idle(0);
        assertBanner(c.bannerAdsLayout, com.google.android.gms.ads.AdView.class);
        InterstitialAd shown = c.adMobInterstitial;
        countDownThroughAd(c, 1);
        assertNotNull(c.adMobInterstitial);
        assertNotSame(shown, c.adMobInterstitial);
    }

    /** A new process starts in the background; an earlier test's activities may have been left started. */
    private void newProcess() throws ReflectiveOperationException {
        Object owner = ProcessLifecycleOwner.get();
        // Resets ProcessLifecycleOwner's private counters and flags to those of a process with no
        // started activity, so the next start counts as entering the foreground.
        for (String name : new String[] {"mStartedCounter", "mResumedCounter", "mPauseSent", "mStopSent"}) {
            Field field = ProcessLifecycleOwner.class.getDeclaredField(name);
            field.setAccessible(true);
            // The int counters become 0 and the two boolean flags become true.
            field.set(owner, field.getType() == int.class ? (Object) 0 : (Object) true);
        }
        // A fresh manager drops any ad or load time left by an earlier test.
        app.appOpenAdManager = new AppOpenAdManager(app);
        // Android creates the manifest's providers at start; Robolectric does not.
        app.getContentResolver().acquireContentProviderClient(app.getPackageName() + ".lifecycle-process").close();
    }

    /** Launches the app from its launcher intent; returns MainActivity once the splash has ended. */
    private ActivityController<MainActivity> launch(boolean adShown) {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup();
        started.add(splash);
        // After 1900 ms nothing may have been started yet; the next 200 ms must bring the ad
        // decision and the start of MainActivity.
        idle(1900);
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
        long before = prefs.getLong("SAVE_TIME_APP_OPEN", 0);
        idle(200);
        // The test takes a changed SAVE_TIME_APP_OPEN as proof that the ad was shown.
        assertEquals("ad shown", adShown, prefs.getLong("SAVE_TIME_APP_OPEN", 0) != before);
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertNotNull("the splash opens MainActivity", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.get().isFinishing());
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        started.add(main);
        // The splash goes to the background only after MainActivity is up, so the process never
        // counts as having left the foreground.
        background(splash);
        return main;
    }

    /** Leaves the app, lets time pass since the last ad and the ad's load, returns; 'Y' if the ad showed. */
    private char comeBack(ActivityController<?> main, int secondsSinceAd, int adAgeHours) {
        background(main);
        if (secondsSinceAd > 0) {
            // Only a positive value rewrites the saved time, so 0 keeps the time of the previous
            // show.
            prefs.edit().putLong("SAVE_TIME_APP_OPEN", System.currentTimeMillis() - secondsSinceAd * 1000L).commit();
        }
        // Moving loadTimeMillis back ages the loaded ad; 5 hours makes it 18000000 ms older.
        app.appOpenAdManager.loadTimeMillis -= adAgeHours * 3600000L;
        long before = prefs.getLong("SAVE_TIME_APP_OPEN", 0);
        // restart then resume brings the activity back while the process returns to the
        // foreground.
        main.restart().resume();
        started.add(main);
        idle(0);
        return prefs.getLong("SAVE_TIME_APP_OPEN", 0) != before ? 'Y' : 'N';
    }

    private void background(ActivityController<?> c) {
        c.pause().stop();
        started.remove(c);
        // A second of looper time lets ProcessLifecycleOwner's delayed stop run, so the app counts
        // as backgrounded.
        idle(1000);
    }

    /** Opens the first story as a reader would (MainActivity row tap), these prefs stored first. */
    private StoryActivity story(String... keysAndValues) {
        // Clearing drops the saved times and flags of earlier cases, so every case starts with its
        // intervals due.
        prefs.edit().clear().commit();
        AppStart.useLocalConfig("http://127.0.0.1:9");
        put(keysAndValues);
        // ironSource's ready ad is process-wide: spend one left by an earlier case.
        IronSource.setInterstitialListener(null);
        IronSource.showInterstitial();
        idle(0);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        put(keysAndValues);
        Intent storyIntent = AppStart.tapFirstStory(main);
        shadowOf(app.getPackageManager()).setInstallSourceInfo(app.getPackageName(), "com.android.vending", "com.android.vending");
        StoryActivity story = Robolectric.buildActivity(StoryActivity.class, storyIntent).setup().get();
        idle(0);
        return story;
    }

    /** Opens the first chapter of the first story (chapter tap), the story screen loading no ads. */
    private ChapterActivity chapter(String... keysAndValues) {
        // Prepends "00" flags for the story screen. put writes the pairs in order, so a caller
        // passing the same keys overrides them.
        StoryActivity story = story(Stream.concat(Stream.of("FLAG_BANNER_STORY", "00", "FLAG_INTERSTITIAL_STORY_CHAPTER", "00"),
                Stream.of(keysAndValues)).toArray(String[]::new));
        // Nothing is loaded on the story screen, so this tap opens the chapter without an ad.
        shadowOf(story.listviewChapterTitle).performItemClick(0);
        ChapterActivity chapter = Robolectric.buildActivity(ChapterActivity.class, shadowOf(story).getNextStartedActivity()).setup().get();
        idle(0);
        return chapter;
    }

    private void put(String... keysAndValues) {
        SharedPreferences.Editor editor = prefs.edit();
        // Pairs are read two at a time; an odd count makes keysAndValues[i + 1] throw.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            editor.putString(keysAndValues[i], keysAndValues[i + 1]);
        }
        editor.commit();
    }

    /** A chapter tap shows the ready interstitial of this type first; the chapter opens after it, and the interval restarts. */
    private void readThroughAd(StoryActivity story, int type) {
        // 2 and 3 are the values the ironSource and Facebook listeners store on load.
        assertEquals(type, story.loadedInterstitialType);
        shadowOf(story.listviewChapterTitle).performItemClick(0);
        // The tap must start nothing at once. Only after the looper runs the ad callbacks does the
        // interval time appear and ChapterActivity start.
        assertNull(shadowOf(story).getNextStartedActivity());
        idle(0);
        assertTrue(prefs.contains("SAVE_TIME_STORY_CHAPTER"));
        assertEquals(ChapterActivity.class.getName(), shadowOf(story).getNextStartedActivity().getComponent().getClassName());
    }

    private void countDownThroughAd(ChapterActivity chapter, int type) {
        assertEquals(type, chapter.loadedInterstitialType);
        // The chapter screen must have shown its ad within 31 s of looper time, which is seen
        // through SAVE_TIME_CHAPTER.
        idle(31000);
        assertTrue(prefs.contains("SAVE_TIME_CHAPTER"));
    }

    private static void assertBanner(ViewGroup container, Class<? extends View> network) {
        // A banner counts only when the container and its single child, of the expected network's
        // view class, are both visible.
        assertEquals(View.VISIBLE, container.getVisibility());
        assertEquals(1, container.getChildCount());
        assertTrue(network.isInstance(container.getChildAt(0)));
        assertEquals(View.VISIBLE, container.getChildAt(0).getVisibility());
    }

    private static void idle(long millis) {
        // Runs the main-looper tasks that fall due within the given time, advancing the simulated
        // clock; idle(0) runs only what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
