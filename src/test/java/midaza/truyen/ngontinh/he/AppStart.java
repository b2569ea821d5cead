/*
 * Launches the app under Robolectric as Android would and prints the screen, toolbar title and
 * story titles the reader reaches. start sets the config address before launch, because the
 * activities launch builds read the shared "appconfig" preferences. launch builds the manifest's
 * launcher activity, runs the main looper past the splash delay, then builds whichever activity
 * the splash started. useLocalConfig, tapFirstStory and rowTitles are static, so the other test
 * classes reuse them to reach the same screens.
 */
package midaza.truyen.ngontinh.he;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.LinkedHashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start in its host: Robolectric plays Android's part. It launches the manifest's
 * launcher activity in MyApplication, lets the 2-second splash run out and reports the screen
 * reached. Run it with `mvn -q test-compile exec:exec` (see README); its name keeps it out of
 * the test suite.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    public static void main(String[] args) {
        // Runs this class through JUnit and turns the outcome into the process exit code: 0 when
        // every test passed and 1 otherwise, so the calling build command fails with the launch.
        System.exit(JUnitCore.runClasses(AppStart.class).wasSuccessful() ? 0 : 1);
    }

    /** Launches the app as Android would and returns the activity shown after the splash. */
    public static Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Android creates the manifest's providers at start; Robolectric does not.
        app.getContentResolver().acquireContentProviderClient(app.getPackageName() + ".lifecycle-process").close();
        // The launch intent comes from the manifest, so this follows whichever activity is
        // declared as launcher rather than a fixed class; if none is declared it is null and the
        // next line throws.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // setup drives the activity through create, start and resume so its views exist and its
        // delayed work is posted before the looper is advanced.
        Activity splash = Robolectric.buildActivity(Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher).setup().get();
        // Runs every main-looper task due within the next 2 seconds; with a shorter span the
        // splash has not yet started its successor and getNextStartedActivity returns null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Robolectric records started intents instead of starting them, so the next screen is
        // built by hand from the recorded intent.
        Intent next = shadowOf(splash).getNextStartedActivity();
        return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
    }

    /** Points the remote config at this machine; its default URL is outside it. */
    public static void useLocalConfig(String base) {
        // commit writes synchronously, so the URL is in place before any activity built after this
        // call reads "appconfig".
        RuntimeEnvironment.getApplication().getSharedPreferences("appconfig", 0).edit().putString("firebase_database_url", base).commit();
    }

    /** Taps the first row of the story list as a reader would; returns the intent the app starts. */
    public static Intent tapFirstStory(Activity main) {
        RecyclerView list = main.findViewById(R.id.recyclerview);
        // Measuring and laying out at 1080x1920 makes the RecyclerView bind its visible rows;
        // without a layout pass there is no view holder and position 0 gives null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    /** The titles the list shows, scrolled through as a reader would. */
    public static Set<String> rowTitles(RecyclerView list) {
        // A LinkedHashSet keeps rows in first-seen order and drops rows seen again, since each
        // scroll step lays out many of the same rows; two rows with equal titles would also
        // collapse into one entry.
        Set<String> titles = new LinkedHashSet<>();
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            // Scrolling to each position and laying out again brings that row on screen, so every
            // adapter position is bound at least once; the inner loop then reads all rows
            // currently attached.
            list.scrollToPosition(position);
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            for (int i = 0; i < list.getChildCount(); i++) {
                titles.add(((TextView) list.getChildAt(i).findViewById(R.id.txtItemNodeStory)).getText().toString());
            }
        }
        return titles;
    }

    @Test
    public void start() throws Exception {
        // The config.url system property overrides the address; without it the app is pointed at a
        // local address.
        useLocalConfig(System.getProperty("config.url", "http://127.0.0.1:9"));
        Activity shown = launch();
        System.out.println("Screen: " + shown.getClass().getSimpleName());
        // The cast assumes the reached screen uses the support action bar; any other activity type
        // throws ClassCastException here.
        System.out.println("Toolbar: " + ((AppCompatActivity) shown).getSupportActionBar().getTitle());
        RecyclerView list = shown.findViewById(R.id.recyclerview);
        for (String title : rowTitles(list)) {
            System.out.println("  " + title);
        }
    }
}
