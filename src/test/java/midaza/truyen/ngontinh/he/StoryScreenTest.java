/*
 * Drives StoryActivity, the chapter list of one story, under Robolectric. setUp records the Play
 * Store as installer, points AppStart at a local config, builds MainActivity and taps its first
 * story to get the intent that open() reuses for every StoryActivity. The helpers read the
 * ListView rows, tap a row, pull the Bundle handed to ChapterActivity and drain the main looper,
 * which work posted there needs before its effects show. The tests cover the status notice,
 * reading the database copied from assets, plain and encrypted chapters, the interstitial order,
 * the go-to-chapter picker and the options menu.
 */
package midaza.truyen.ngontinh.he;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;


import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StoryScreenTest {
    /**
     * The three chapter titles of the first story in the bundled stories_1_1.db; several tests
     * compare against this exact list.
     */
    private static final List<String> TITLES = Arrays.asList("Chương 1", "Chương 2", "Chương 3");
    private Application app;
    private SharedPreferences prefs;
    private Intent storyIntent;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The tests write STATUS_FLAG, INSTALL_PACKAGE, TITLE_LAST_CHAPTER_1 and
        // SAVE_TIME_STORY_CHAPTER into appconfig to steer what StoryActivity does.
        prefs = app.getSharedPreferences("appconfig", 0);
        // Recording the Play Store package as installer is the passing case for the install check;
        // noticeReplacesTheStoryWhenTheCheckFails swaps it out to make the check fail.
        shadowOf(app.getPackageManager()).setInstallSourceInfo(app.getPackageName(), "com.android.vending", "com.android.vending");
        AppStart.useLocalConfig("http://127.0.0.1:9");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Keeps the intent MainActivity would start, so every open() shows the same first story.
        storyIntent = AppStart.tapFirstStory(main);
    }

    private ActivityController<StoryActivity> open() {
        // setup() runs create, start, resume and visible, so the list is already filled when this
        // returns.
        return Robolectric.buildActivity(StoryActivity.class, storyIntent).setup();
    }

    private static List<Object> titles(StoryActivity story) {
        ListView list = story.findViewById(R.id.listStoryNode);
        List<Object> titles = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            titles.add(list.getItemAtPosition(i));
        }
        return titles;
    }

    private static void tap(StoryActivity story, int position) {
        ListView list = story.findViewById(R.id.listStoryNode);
        // getView supplies a real row view for the click listener; the row id passed is simply the
        // position.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    private static Bundle chapterOpened(Activity from) {
        // getNextStartedActivity consumes the recorded intent, so each call sees only the next
        // start, and it returns null when nothing has started since the last call.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(ChapterActivity.class.getName(), next.getComponent().getClassName());
        return next.getBundleExtra("chapterPackage");
    }

    private static void idle() {
        // Runs every task posted to the main looper so far; Robolectric holds posted tasks until
        // the looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void noticeReplacesTheStoryWhenTheCheckFails() {
        // Three failing cases in turn: STATUS_FLAG set to ON, an installer other than the Play
        // Store, and an INSTALL_PACKAGE that differs from the app's package. Each one alone must
        // bring up the same notice.
        for (int failure = 0; failure < 3; failure++) {
            // Both keys are cleared and setUp is run again first, so each case starts from the
            // passing state and only one condition fails; commit writes before the activity reads.
            prefs.edit().remove("STATUS_FLAG").remove("INSTALL_PACKAGE").commit();
            setUp();
            if (failure == 0) {
                prefs.edit().putString("STATUS_FLAG", "ON").commit();
            } else if (failure == 1) {
                shadowOf(app.getPackageManager()).setInstallSourceInfo(app.getPackageName(), "com.example.sideload", "com.example.sideload");
            } else {
                prefs.edit().putString("INSTALL_PACKAGE", "com.example.other").commit();
            }
            StoryActivity story = open().get();
            AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(dialog.isShowing());
            assertEquals(app.getString(R.string.app_name), shadowOf(dialog).getTitle().toString());
            assertEquals(app.getString(R.string.value_status_notice), shadowOf(dialog).getMessage().toString());
            assertFalse(shadowOf(dialog).isCancelable());
            // No adapter is set, so the chapter list never appears behind the notice.
            assertNull(((ListView) story.findViewById(R.id.listStoryNode)).getAdapter());
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            // The looper is idled so any work posted by the click runs before the started intent
            // is read.
            idle();
            Intent rate = shadowOf(story).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, rate.getAction());
            // The positive button opens the app's own Play Store page and finishes the activity.
            assertEquals("https://play.google.com/store/apps/details?id=midaza.truyen.ngontinh.he", rate.getDataString());
            assertTrue(story.isFinishing());
        }
    }

    @Test
    public void chapterListIsCopiedFromTheAssetsAndListsTheStoryChapters() throws Exception {
        ActivityController<StoryActivity> story = open();
        // IS_FIRTS_LAUNCHER_1 reads false after the first open, so its default of true stands for
        // a first launch.
        assertFalse(prefs.getBoolean("IS_FIRTS_LAUNCHER_1", true));
        assertEquals(TITLES, titles(story.get()));
        story.pause().stop().destroy();

        // Second phase: the asset is copied over the local file again and row id 4, the first
        // chapter, is renamed to Chương Một. The new title must appear, so an existing local
        // database is read rather than replaced from assets.
        File local = app.getDatabasePath("stories_1_1.db");
        try (InputStream asset = app.getAssets().open("stories_1_1.db")) {
            Files.copy(asset, local.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        ContentValues renamed = new ContentValues();
        renamed.put("title", "Chương Một");
        // Opens read-write, since OPEN_READWRITE is 0, without setting up localized collators.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(local.getPath(), null, SQLiteDatabase.NO_LOCALIZED_COLLATORS);
        db.update("stories", renamed, "id=?", new String[] {"4"});
        db.close();
        story = open();
        assertEquals(Arrays.asList("Chương Một", "Chương 2", "Chương 3"), titles(story.get()));
        story.pause().stop().destroy();

        ContentValues grown = new ContentValues();
        // Third phase: growing row id 5's s_data to 16384 bytes must leave the titles unchanged,
        // so the list does not depend on the size of a chapter body.
        grown.put("s_data", new byte[16384]);
        db = SQLiteDatabase.openDatabase(local.getPath(), null, 0);
        db.update("stories", grown, "id=?", new String[] {"5"});
        db.close();
        assertEquals(TITLES, titles(open().get()));
    }

    @Test
    public void chaptersOpenWithPlainTextAndDecodedRows() throws Exception {
        // A fresh SAVE_TIME_STORY_CHAPTER keeps taps here opening the chapter at once, unlike
        // dueInterstitialShowsBeforeTheChapter, which leaves it unset.
        prefs.edit().putLong("SAVE_TIME_STORY_CHAPTER", System.currentTimeMillis()).commit();
        StoryActivity story = open().get();
        idle();
        // Position 1 is Chương 2, whose s_data is stored plain; its text must arrive with all
        // markup removed.
        tap(story, 1);
        Bundle chapter = chapterOpened(story);
        assertEquals("Chương 2", chapter.getString("bundle_story_to_chapter_title"));
        String text = chapter.getString("bundle_story_to_chapter_content");
        assertTrue(text, text.startsWith("Truyện Bà Xã Của Tôi Ai Dám Theo Đuổi, chương 2."));
        assertFalse(text, text.contains("<"));

        // doctiepS continues from TITLE_LAST_CHAPTER_1, so setting it to Chương 3 must open the
        // third chapter.
        prefs.edit().putString("TITLE_LAST_CHAPTER_1", "Chương 3").commit();
        story.onOptionsItemSelected(new RoboMenuItem(R.id.doctiepS));
        assertEquals("Chương 3", chapterOpened(story).getString("bundle_story_to_chapter_title"));

        SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath("stories_1_1.db").getPath(), null, 0);
        // library.l_data for l_id 1 holds the key. The test encrypts with it so that the app,
        // reading the same row, can decrypt what is written.
        Cursor key = db.rawQuery("select l_data from library where l_id=?", new String[] {"1"});
        key.moveToFirst();
        // "AES" with no mode takes the provider's default transformation, so the app must decrypt
        // with the same defaults.
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBlob(0), "AES"));
        key.close();
        ContentValues sealed = new ContentValues();
        // s_encode 1 marks a row as encrypted. Row 5 gets real cipher text holding HTML; row 6
        // gets bytes that cannot be decrypted.
        sealed.put("s_encode", 1);
        sealed.put("s_data", cipher.doFinal("<p>Chương <b>bí mật</b></p>".getBytes("UTF-8")));
        db.update("stories", sealed, "id=?", new String[] {"5"});
        sealed.put("s_data", "not a cipher text".getBytes("UTF-8"));
        db.update("stories", sealed, "id=?", new String[] {"6"});
        db.close();
        tap(story, 1);
        // The decrypted HTML is reduced to its text; trim allows for whitespace left where tags
        // stood.
        assertEquals("Chương bí mật", chapterOpened(story).getString("bundle_story_to_chapter_content").trim());
        tap(story, 2);
        // A row that fails to decrypt still opens, with empty content instead of an error.
        assertEquals("", chapterOpened(story).getString("bundle_story_to_chapter_content"));
    }

    @Test
    public void dueInterstitialShowsBeforeTheChapter() {
        StoryActivity story = open().get();
        idle();
        // With no SAVE_TIME_STORY_CHAPTER stored, the tap must not start ChapterActivity at once.
        // Only after the looper runs the posted work does Chương 3 open and the time get saved.
        tap(story, 2);
        assertNull(shadowOf(story).getNextStartedActivity());
        idle();
        assertEquals("Chương 3", chapterOpened(story).getString("bundle_story_to_chapter_title"));
        assertTrue(prefs.contains("SAVE_TIME_STORY_CHAPTER"));
    }

    @Test
    public void goChapterOpensTheTypedChapterWithinRange() {
        StoryActivity story = open().get();
        // Each pair holds the typed input and the chapter expected: 2 opens Chương 2, 9 is past
        // the end and gives the last chapter, 0 gives the first, and empty input cancels.
        String[][] cases = {{"2", "Chương 2"}, {"9", "Chương 3"}, {"0", "Chương 1"}, {"", null}};
        for (String[] c : cases) {
            story.onOptionsItemSelected(new RoboMenuItem(R.id.gochapterS));
            Intent go = shadowOf(story).getNextStartedActivityForResult().intent;
            GoChapterActivity picker = Robolectric.buildActivity(GoChapterActivity.class, go).setup().get();
            EditText input = picker.findViewById(R.id.editTextChapter);
            assertEquals("1", input.getHint().toString());
            assertEquals("/2", ((TextView) picker.findViewById(R.id.textViewCount)).getText().toString());
            input.setText(c[0]);
            picker.findViewById(R.id.btnGo).performClick();
            assertTrue(picker.isFinishing());
            if (c[1] == null) {
                assertEquals(Activity.RESULT_CANCELED, shadowOf(picker).getResultCode());
                continue;
            }
            // 115 is the result code the picker sets for a valid entry. Robolectric does not carry
            // results between separately built activities, so receiveResult feeds the result to
            // StoryActivity by hand.
            assertEquals(115, shadowOf(picker).getResultCode());
            shadowOf(story).receiveResult(go, 115, shadowOf(picker).getResultIntent());
            assertEquals(c[1], chapterOpened(story).getString("bundle_story_to_chapter_title"));
        }
    }

    @Test
    public void storyMenuShowsReadingOpensSettingsAndCloses() {
        StoryActivity story = open().get();
        ListView list = story.findViewById(R.id.listStoryNode);
        // dangdocS toasts the chapter being read and selects its row. With no TITLE_LAST_CHAPTER_1
        // it names the story and selects row 0; with Chương 3 saved it selects row 2.
        story.onOptionsItemSelected(new RoboMenuItem(R.id.dangdocS));
        assertEquals("Đang đọc: 1. Bà Xã Của Tôi Ai Dám Theo Đuổi", ShadowToast.getTextOfLatestToast());
        assertEquals(0, list.getSelectedItemPosition());
        prefs.edit().putString("TITLE_LAST_CHAPTER_1", "Chương 3").commit();
        story.onOptionsItemSelected(new RoboMenuItem(R.id.dangdocS));
        assertEquals("Đang đọc: Chương 3", ShadowToast.getTextOfLatestToast());
        assertEquals(2, list.getSelectedItemPosition());

        story.onOptionsItemSelected(new RoboMenuItem(R.id.caidatS));
        assertEquals(SettingActivity.class.getName(), shadowOf(story).getNextStartedActivity().getComponent().getClassName());
        // quaylaiS and the home item both finish the activity. A fresh activity is opened for the
        // home item, so the first finish cannot mask the second check.
        story.onOptionsItemSelected(new RoboMenuItem(R.id.quaylaiS));
        assertTrue(story.isFinishing());
        StoryActivity again = open().get();
        again.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(again.isFinishing());
    }
}
