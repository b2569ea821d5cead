/*
 * Checks the chapter reading screen and the settings screen that styles it, reaching each as a
 * reader would. main builds MainActivity with a local config and a recorded installer, openChapter
 * taps the first story and then a chapter row, and the chapter activity is built from the intent
 * the story screen recorded. The story field keeps the last opened StoryActivity so tapChapter can
 * open more chapters from it. Outcomes are read back from the shared "appconfig" preferences,
 * which also carry the chosen text size and background into the next chapter.
 */
package midaza.truyen.ngontinh.he;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Window;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import java.time.Duration;
import java.util.Objects;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class ChapterScreenTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The same preferences file the app writes, so the tests can seed values before a screen is
     * built and read what a screen saved.
     */
    private final SharedPreferences prefs = app.getSharedPreferences("appconfig", 0);
    /**
     * Set by openChapter; tapChapter needs it, so openChapter must run first in each test.
     */
    private StoryActivity story;

    private MainActivity main() {
        // Records an installer package for the app before MainActivity is built, as
        // MainScreenTest's setUp also does.
        shadowOf(app.getPackageManager()).setInstallSourceInfo(app.getPackageName(), "com.android.vending", "com.android.vending");
        AppStart.useLocalConfig("http://127.0.0.1:9");
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private ActivityController<ChapterActivity> openChapter(MainActivity main, int position) {
        story = Robolectric.buildActivity(StoryActivity.class, AppStart.tapFirstStory(main)).setup().get();
        return tapChapter(position);
    }

    private ActivityController<ChapterActivity> tapChapter(int position) {
        ((ListView) story.findViewById(R.id.listStoryNode)).performItemClick(null, position, position);
        // Runs the tasks the click posted so the chapter's start is recorded; requireNonNull then
        // fails at once if no chapter was started.
        shadowOf(Looper.getMainLooper()).idle();
        // Returns the controller rather than the activity so tests can pause and resume the
        // chapter.
        return Robolectric.buildActivity(ChapterActivity.class, Objects.requireNonNull(shadowOf(story).getNextStartedActivity())).setup();
    }

    private SettingActivity openSettings(MainActivity main) {
        main.onOptionsItemSelected(new RoboMenuItem(R.id.caidat));
        return Robolectric.buildActivity(SettingActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /**
     * Calls the seek bar's listener in a touch's order, start, change with fromUser true, stop, so
     * code that acts only on user changes or on release still runs.
     */
    private static void drag(SeekBar bar, int size) {
        SeekBar.OnSeekBarChangeListener listener = shadowOf(bar).getOnSeekBarChangeListener();
        listener.onStartTrackingTouch(bar);
        bar.setProgress(size);
        listener.onProgressChanged(bar, size, true);
        listener.onStopTrackingTouch(bar);
    }

    private static String text(SettingActivity settings, int id) {
        return ((TextView) settings.findViewById(id)).getText().toString();
    }

    private static void assertStyle(TextView text, int sp, String background, String color) {
        // The expected size is the sp value converted to pixels with the view's display metrics;
        // 0.01 allows for float rounding.
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, text.getResources().getDisplayMetrics()), text.getTextSize(), 0.01f);
        // The cast assumes the chapter text's background is a plain ColorDrawable.
        assertEquals(Color.parseColor(background), ((ColorDrawable) text.getBackground()).getColor());
        assertEquals(Color.parseColor(color), text.getCurrentTextColor());
    }

    @Test
    public void chapterOpenedFromStoryShowsTitleAndTextAndIsRemembered() {
        ChapterActivity chapter = openChapter(main(), 1).get();
        TextView text = chapter.findViewById(R.id.txtScrolling);
        // Position 1 is the second row, "Chương 2"; the opened chapter's title, text start and
        // saved keys below must all match it.
        assertEquals("Chương 2", ((ListView) story.findViewById(R.id.listStoryNode)).getItemAtPosition(1));
        assertEquals("Chương 2", chapter.getTitle().toString());
        assertTrue(text.getText().toString().startsWith("Chương 2\n\nTruyện Bà Xã Của Tôi Ai Dám Theo Đuổi, chương 2.\n\n"));
        // With nothing saved the chapter shows 16 sp black text on #EEEEEE.
        assertStyle(text, 16, "#EEEEEE", "#000000");
        // Opening a chapter saves the last chapter and story titles, plus a second chapter key
        // with the suffix _1.
        assertEquals("Chương 2", prefs.getString("TITLE_LAST_CHAPTER", null));
        assertEquals("1. Bà Xã Của Tôi Ai Dám Theo Đuổi", prefs.getString("TITLE_LAST_STORY", null));
        assertEquals("Chương 2", prefs.getString("TITLE_LAST_CHAPTER_1", null));

        assertTrue((chapter.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        // The home item is handled, and the parent intent names StoryActivity, so up leads back to
        // the story.
        assertTrue(chapter.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, new RoboMenuItem(android.R.id.home)));
        assertEquals(StoryActivity.class.getName(), chapter.getSupportParentActivityIntent().getComponent().getClassName());
    }

    @Test
    public void longPressTogglesFullScreen() {
        ChapterActivity chapter = openChapter(main(), 0).get();
        TextView text = chapter.findViewById(R.id.txtScrolling);
        ActionBar bar = chapter.getSupportActionBar();
        // The long press hides the action bar at once, but the system UI flags change only after
        // the 300 ms wait below.
        text.performLongClick();
        assertFalse(bar.isShowing());
        assertEquals(0, text.getSystemUiVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(4871, text.getSystemUiVisibility());

        // A second long press shows the action bar again and clears the flags to 0 after the same
        // wait.
        text.performLongClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(bar.isShowing());
        assertEquals(0, text.getSystemUiVisibility());
    }

    @Test
    public void interstitialShowsWhenCountdownEndsButNotWhilePausedOrOff() {
        ActivityController<ChapterActivity> chapter = openChapter(main(), 0);
        // 20 s run, 60 s paused, then 29 s resumed leave the key unset; it appears after the next
        // second, 30 s after resume, so time spent paused never fires the interstitial.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        chapter.pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertFalse(prefs.contains("SAVE_TIME_CHAPTER"));
        chapter.resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(29));
        assertFalse(prefs.contains("SAVE_TIME_CHAPTER"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(prefs.contains("SAVE_TIME_CHAPTER"));
        chapter.pause();

        // The flag "00" turns the chapter countdown off: the next chapter keeps chapterTimer null
        // and saves no time even after 60 s.
        prefs.edit().putString("FLAG_INTERSTITIAL_CHAPTER", "00").remove("SAVE_TIME_CHAPTER").commit();
        ChapterActivity off = tapChapter(1).get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertNull(off.chapterTimer);
        assertFalse(prefs.contains("SAVE_TIME_CHAPTER"));
    }

    @Test
    public void settingsSetSavesSizeAndBackgroundForTheNextChapter() {
        // Size 20 and background 3 are shown as the slider at 20 and the "Xanh" button checked.
        prefs.edit().putInt("CHAPTER_TEXTSIZE", 20).putInt("CHAPTER_BACKGROUND_COLOR", 3).commit();
        MainActivity main = main();
        SettingActivity settings = openSettings(main);
        SeekBar bar = settings.findViewById(R.id.seekBar1);
        assertEquals(20, bar.getProgress());
        assertEquals("Cỡ chữ: 20", text(settings, R.id.textViewBlank2));
        assertEquals("20", text(settings, R.id.textViewDisplaySizeID));
        assertEquals(R.id.radioXanh, ((RadioGroup) settings.findViewById(R.id.radioGroup1)).getCheckedRadioButtonId());
        assertEquals("Màu nền: Xanh", text(settings, R.id.textViewBlank1));

        // Progress 3 shows "Cỡ chữ: 3/40" and "3" on screen, yet the saved size below is 6 and the
        // next chapter renders at 6 sp.
        drag(bar, 3);
        assertEquals("Cỡ chữ: 3/40", text(settings, R.id.textViewBlank2));
        assertEquals("3", text(settings, R.id.textViewDisplaySizeID));
        settings.findViewById(R.id.radioVang).performClick();
        assertEquals("Màu nền: Vàng", text(settings, R.id.textViewBlank1));
        settings.findViewById(R.id.btnSet).performClick();
        assertTrue(settings.isFinishing());
        // Saving stores the "Vàng" choice as 2, which the next chapter draws as #EAE4D3; reset
        // below shows 1 is "Trắng" and 3 is "Xanh".
        assertEquals(6, prefs.getInt("CHAPTER_TEXTSIZE", 0));
        assertEquals(2, prefs.getInt("CHAPTER_BACKGROUND_COLOR", 0));

        assertStyle(openChapter(main, 0).get().findViewById(R.id.txtScrolling), 6, "#EAE4D3", "#000000");
    }

    @Test
    public void resetShowsWhiteAnd16WithoutSaving() {
        prefs.edit().putInt("CHAPTER_TEXTSIZE", 20).putInt("CHAPTER_BACKGROUND_COLOR", 3).commit();
        SettingActivity settings = openSettings(main());
        drag(settings.findViewById(R.id.seekBar1), 30);
        settings.findViewById(R.id.radioDen).performClick();
        // Reset only updates the controls and labels; the stored 20 and 3 stay until btnSet saves
        // 16 and 1.
        settings.findViewById(R.id.btnReset).performClick();
        assertEquals(R.id.radioTrang, ((RadioGroup) settings.findViewById(R.id.radioGroup1)).getCheckedRadioButtonId());
        assertEquals("Màu nền: Trắng", text(settings, R.id.textViewBlank1));
        assertEquals("Cỡ chữ: 16", text(settings, R.id.textViewBlank2));
        assertEquals("16", text(settings, R.id.textViewDisplaySizeID));
        assertFalse(settings.isFinishing());
        assertEquals(20, prefs.getInt("CHAPTER_TEXTSIZE", 0));
        assertEquals(3, prefs.getInt("CHAPTER_BACKGROUND_COLOR", 0));

        settings.findViewById(R.id.btnSet).performClick();
        assertEquals(16, prefs.getInt("CHAPTER_TEXTSIZE", 0));
        assertEquals(1, prefs.getInt("CHAPTER_BACKGROUND_COLOR", 0));
    }
}
