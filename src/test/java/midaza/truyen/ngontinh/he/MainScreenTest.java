/*
 * Checks the main screen and everything it opens: the story list, the navigation drawer, settings,
 * the exit screen, the remote config fetch, launch counting and which ad network fills a story's
 * banner. setUp points the config at a local address and records a store installer before each
 * test. Helpers build MainActivity, follow the last recorded intent into the next activity, and
 * make the package manager answer a URI scheme. Image loading and the config fetch finish on other
 * threads, so await polls while running the main looper until a condition holds.
 */
package midaza.truyen.ngontinh.he;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.Permission;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private Application app;
    private SharedPreferences config;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        config = app.getSharedPreferences("appconfig", 0);
        AppStart.useLocalConfig("http://127.0.0.1:9");
        shadowOf(app.getPackageManager()).setInstallSourceInfo(app.getPackageName(), "com.android.vending", "com.android.vending");
    }

    private MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Checks the recorded intent targets the expected class before building it, then runs the main
     * looper so work the new screen posts at start has run.
     */
    private <T extends Activity> T open(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        T shown = Robolectric.buildActivity(type, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return shown;
    }

    private StoryActivity tapRow(MainActivity main, int position) {
        // The row must already be bound after a layout pass, or the view holder is null.
        main.storyList.findViewHolderForAdapterPosition(position).itemView.performClick();
        return open(main, StoryActivity.class);
    }

    private String nextUri(Activity from) {
        return shadowOf(from).getNextStartedActivity().getDataString();
    }

    private void resolveScheme(String scheme) {
        // Registers a store activity answering ACTION_VIEW for the scheme; with
        // checkActivities(true) an intent of an unanswered scheme makes startActivity throw
        // instead of being recorded.
        ComponentName store = new ComponentName("com.android.vending", "Store" + scheme);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme(scheme);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(store);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(store, filter);
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Polls up to 500 times, 20 ms apart, for about 10 s in all, running the main looper each
        // time so posted results land, then fails if the condition still does not hold.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void storyListShowsTitlesAndRowOpensItsStory() throws Exception {
        MainActivity main = main();
        List<String> titles = new ArrayList<>(AppStart.rowTitles(main.storyList));
        // rowTitles drops duplicate titles, so 86 entries also shows no two rows share a title,
        // and each matches storyItems in order.
        assertEquals(86, titles.size());
        for (int i = 0; i < 86; i++) {
            assertEquals(main.storyItems[i].title, titles.get(i));
        }

        main.storyList.scrollToPosition(11);
        main.storyList.measure(0, 0);
        main.storyList.layout(0, 0, 1080, 1920);
        // Row 11 is laid out first, and the tap waits until its image has loaded.
        ImageView image = main.storyList.findViewHolderForAdapterPosition(11).itemView.findViewById(R.id.profile_image);
        await(() -> image.getDrawable() != null);
        StoryActivity story = tapRow(main, 11);
        Bundle pack = story.getIntent().getBundleExtra("storyPackage");
        // Row 11 opens story 12, held in stories_2_4.db under file 2 with in-file id 49, titled
        // "12. Chiến Thần".
        assertEquals(12, pack.getInt("bundle_main_to_story_storyid"));
        assertEquals("stories_2_4.db", pack.getString("bundle_main_to_story_storydb"));
        assertEquals(2, pack.getInt("bundle_main_to_story_fileid"));
        assertEquals(49, pack.getInt("bundle_main_to_story_storyid_indb"));
        assertEquals("12. Chiến Thần", story.getSupportActionBar().getTitle());
    }

    @Test
    public void drawerOpensLastStoryMoreAppsAndAbout() {
        MainActivity main = main();
        Toolbar toolbar = main.findViewById(R.id.toolbarMain);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            // Clicks every ImageButton in the toolbar, which opens the drawer.
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        // Robolectric draws no frames, so the drawer's slide is run here as drawing would.
        Runnable frames = () -> {
            // 60 steps of 16 ms, about 960 ms, advance the drawer's slide until it settles.
            for (int i = 0; i < 60; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
                drawer.computeScroll();
            }
        };
        frames.run();
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        NavigationView nav = main.findViewById(R.id.nav_view);
        // The last-story item closes the drawer; with no saved title it opens the first story, and
        // after TITLE_LAST_STORY is set it opens that story.
        nav.getMenu().performIdentifierAction(R.id.nav_last_story, 0);
        frames.run();
        assertFalse(drawer.isDrawerVisible(GravityCompat.START));
        assertEquals("1. Bà Xã Của Tôi Ai Dám Theo Đuổi", open(main, StoryActivity.class).getTitle());
        config.edit().putString("TITLE_LAST_STORY", "12. Chiến Thần").commit();
        nav.getMenu().performIdentifierAction(R.id.nav_last_story, 0);
        assertEquals("12. Chiến Thần", open(main, StoryActivity.class).getTitle());

        shadowOf(app).checkActivities(true);
        resolveScheme("https");
        // With only https answered the more-apps item opens the web search; once market is
        // answered too, the market URI is used.
        nav.getMenu().performIdentifierAction(R.id.nav_more_app, 0);
        assertEquals("https://play.google.com/store/search?q=pub:Midaza", nextUri(main));
        resolveScheme("market");
        nav.getMenu().performIdentifierAction(R.id.nav_more_app, 0);
        assertEquals("market://search?q=pub:Midaza", nextUri(main));

        nav.getMenu().performIdentifierAction(R.id.nav_about, 0);
        AboutActivity about = open(main, AboutActivity.class);
        assertEquals(app.getString(R.string.v_aboutGuide), about.tvw_aboutGuide.getText().toString());
        assertEquals(app.getString(R.string.v_aboutContent), about.tvw_aboutContent.getText().toString());
        assertEquals(app.getString(R.string.v_aboutContact), about.tvw_aboutContact.getText().toString());
        View layout = about.findViewById(R.id.linearLayoutAbout);
        // The about screen ignores the press and finishes on the release.
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 9, 9, 0));
        assertFalse(about.isFinishing());
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 9, 9, 0));
        assertTrue(about.isFinishing());
    }

    private ExitActivity back(MainActivity main) {
        // A back press opens ExitActivity and leaves the main screen running.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(main.isFinishing());
        return open(main, ExitActivity.class);
    }

    @Test
    @SuppressWarnings("removal")
    public void settingsMenuAndExitScreenButtons() {
        MainActivity main = main();
        main.onOptionsItemSelected(new RoboMenuItem(R.id.caidat));
        open(main, SettingActivity.class);

        ExitActivity exit = back(main);
        shadowOf(app).checkActivities(true);
        resolveScheme("https");
        // More-apps on the exit screen opens the https link and finishes, while the logged
        // analytics event carries the market URI in its params.
        exit.findViewById(R.id.imgButtonMoreApp).performClick();
        assertEquals("https://play.google.com/store/search?q=pub:Midaza", nextUri(exit));
        assertTrue(exit.isFinishing());
        String event = ShadowLog.getLogsForTag("FirebaseAnalytics").get(0).msg;
        assertTrue(event, event.contains("name=truyen_ngon_tinh_event_imageButtonMoreApp"));
        assertTrue(event, event.contains("URI_MORE_APP=market://search?q=pub:Midaza"));

        resolveScheme("market");
        exit = back(main);
        // With the market scheme answered, rate-app opens the app's market details page.
        exit.findViewById(R.id.imgButtonRateApp).performClick();
        assertEquals("market://details?id=midaza.truyen.ngontinh.he", nextUri(exit));
        assertTrue(exit.isFinishing());

        exit = back(main);
        String exited = null;
        // Turns the process's end into an exception: the exit button must not end this JVM.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            exit.findViewById(R.id.imgButtonExit).performClick();
        } catch (SecurityException e) {
            exited = e.getMessage();
        } finally {
            System.setSecurityManager(null);
        }
        // The exit button asks to end the process with status 0 and finishes the screen.
        assertEquals("exit 0", exited);
        assertTrue(exit.isFinishing());
    }

    @Test
    public void remoteConfigIsStoredOnlyWhenFetchedAndUsedOnNextScreens() throws Exception {
        // Starting and stopping a server gives a local port with nothing listening, so the fetch
        // fails.
        HttpServer down = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        down.start();
        down.stop(0);
        AppStart.useLocalConfig("http://127.0.0.1:" + down.getAddress().getPort());
        MainActivity main = main();
        // A BackgroundTask log line marks the failed fetch as ended.
        await(() -> !ShadowLog.getLogsForTag("BackgroundTask").isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        // The failed fetch stores nothing and leaves the interval timer due, so the next screen
        // fetches again.
        assertFalse(config.contains("SAVE_ABOUT_GUIDE"));
        assertTrue(main.firebaseIntervalTimer.isDue());

        byte[] json = "{\"FLAG_BANNER_STORY\":\"31\",\"SAVE_ABOUT_GUIDE\":\"Hướng dẫn mới\"}".getBytes(StandardCharsets.UTF_8);
        List<String> asked = new ArrayList<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Records each requested path; the single entry below shows one request for
            // /truyen_ngon_tinh.json.
            asked.add(exchange.getRequestURI().getPath());
            exchange.sendResponseHeaders(200, json.length);
            exchange.getResponseBody().write(json);
            exchange.close();
        });
        server.start();
        try {
            AppStart.useLocalConfig("http://127.0.0.1:" + server.getAddress().getPort());
            MainActivity fetched = main();
            // Both served keys are stored, and the timer is no longer due after the success.
            await(() -> config.contains("SAVE_ABOUT_GUIDE"));
            assertEquals(List.of("/truyen_ngon_tinh.json"), asked);
            assertEquals("31", config.getString("FLAG_BANNER_STORY", null));
            assertFalse(fetched.firebaseIntervalTimer.isDue());

            ((NavigationView) fetched.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_about, 0);
            AboutActivity about = open(fetched, AboutActivity.class);
            // Later screens read the stored values: the about text shows the fetched guide, and
            // with FLAG_BANNER_STORY "31" the story banner is a visible AdView.
            assertEquals("Hướng dẫn mới", about.tvw_aboutGuide.getText().toString());
            StoryActivity story = tapRow(fetched, 0);
            assertTrue(story.bannerContainer.getChildAt(0) instanceof com.facebook.ads.AdView);
            assertEquals(View.VISIBLE, story.bannerContainer.getVisibility());
        } finally {
            server.stop(0);
        }
    }

    /**
     * Commits the seeded values, builds MainActivity, then checks the chapter interstitial flag
     * and the launch count it leaves.
     */
    private void launch(SharedPreferences.Editor before, String chapterFlag, int count) {
        before.commit();
        main();
        assertEquals(chapterFlag, config.getString("FLAG_INTERSTITIAL_CHAPTER", null));
        assertEquals(count, config.getInt("INT_FIRTS_LAUNCHER_APP", 0));
    }

    @Test
    public void launchCountAndFirstLaunchResetOfChapterInterstitialFlag() {
        // In order: count 2 with the flag reset to "13", count 3 with "31" kept, count 4 with "13"
        // after the interval is set and SAVE_TIME_OPENAPP removed, and a seeded count of 1 giving
        // 1 with "13".
        launch(config.edit().putString("FLAG_INTERSTITIAL_CHAPTER", "31"), "13", 2);
        launch(config.edit().putString("FLAG_INTERSTITIAL_CHAPTER", "31"), "31", 3);
        launch(config.edit().putString("FLAG_INTERVAL_OPENAPP", "3600").remove("SAVE_TIME_OPENAPP"), "13", 4);
        launch(config.edit().putString("FLAG_INTERSTITIAL_CHAPTER", "31").putInt("INT_FIRTS_LAUNCHER_APP", 1), "13", 1);
    }

    @Test
    public void ironSourceStartsWhenAnAdFlagHoldsDigit2() {
        IronSource.init(null, null); // the stand-in's state outlives other tests
        MainActivity main = main();
        // "23" is stored after this MainActivity was built, so its story still shows an AdView; a
        // new MainActivity built afterwards fills the banner with an IronSourceBannerLayout.
        config.edit().putString("FLAG_BANNER_STORY", "23").commit();
        StoryActivity story = tapRow(main, 0);
        assertTrue(story.bannerContainer.getChildAt(0) instanceof com.facebook.ads.AdView);

        story = tapRow(main(), 0);
        assertTrue(story.bannerContainer.getChildAt(0) instanceof IronSourceBannerLayout);
        assertEquals(View.VISIBLE, story.bannerContainer.getVisibility());
    }
}
