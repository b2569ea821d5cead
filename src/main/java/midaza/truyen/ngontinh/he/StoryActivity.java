/*
 * Lists one story's chapters from a SQLite database bundled in the app's assets and opens a chosen
 * chapter in ChapterActivity, with banner and interstitial ads around it. onCreate first checks
 * status and installer rules from the "appconfig" preferences; when they block, it shows only a
 * non-cancelable notice and sets up nothing else. Otherwise it copies the database out of assets
 * when needed, opens it, fills two parallel chapter lists and loads at most one interstitial and
 * one banner provider. openChapter, the menu and showInterstitial all rely on the database, lists
 * and pending index that this unblocked path sets up.
 */
package midaza.truyen.ngontinh.he;

import app.ads.BannerAdListener;
import app.ads.FacebookBannerListener;
import app.ads.FullScreenAdCallback;
import app.ads.FacebookInterstitialListener;
import app.ads.InterstitialLoadCallback;
import app.ads.UrlOpenClickListener;
import app.ads2.ChapterAdController;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.facebook.ads.AdSize;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;

import timer.IntervalTimer;

import android.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import listeners.ChapterItemClickListener;

import adevents.AdCallback;

import callbacks.KindedListener;

public class StoryActivity extends AppCompatActivity {
    public Toolbar toolbar;
    public Intent intent;
    public Bundle bundle;
    /**
     * Taken from the launching bundle; it keys the last-read chapter title in preferences and is
     * sent on to ChapterActivity.
     */
    public Integer storyId;
    public String databaseName = "";
    public String storyTitle = "";
    public String lastChapterTitle = "";
    /**
     * fileId names the per-file first-launch flag, while storyIdInDb selects this story's rows in
     * the stories table.
     */
    public Integer fileId;
    public Integer storyIdInDb;
    public String chapterContent = "";
    public String bannerFlag;
    public String interstitialFlag;
    /**
     * Kept as text and parsed with Integer.valueOf when IntervalTimer is built.
     */
    public String interstitialInterval;
    public String admobBannerId;
    public String admobInterstitialId;
    public String facebookBannerId;
    public String facebookInterstitialId;
    /**
     * List position to open after an interstitial; the continue-reading menu item sets it before
     * calling showInterstitial.
     */
    public int pendingChapterIndex = 1;
    /**
     * Matches showInterstitial's cases: 1 AdMob, 2 IronSource, 3 Facebook. Nothing in this class
     * assigns it, so while it stays 0 the continue-reading item opens the chapter directly.
     */
    public int loadedInterstitialType = 0;

    public SQLiteDatabase sqliteDatabase = null;
    /**
     * Parallel lists filled in query order: position i in both describes the same row, which
     * openChapter and the menu rely on to map a title back to its id.
     */
    public final ArrayList arrayChapterID = new ArrayList();
    public final ArrayList arrayChapterTitle = new ArrayList();
    public ListView listviewChapterTitle;
    public IntervalTimer intervalTimer;

    public AdView admobBanner;
    public InterstitialAd adMobInterstitial;
    public FullScreenAdCallback interstitialCallback;
    public IronSourceBannerLayout ironSourceBanner;
    public com.facebook.ads.AdView facebookBanner;
    public com.facebook.ads.InterstitialAd facebookInterstitial;

    public LinearLayout bannerContainer;
    public final ActivityResultLauncher goChapterLauncher;

    public StoryActivity() {
        // Registers the launcher for the chapter picker result; must happen before the activity is STARTED
        goChapterLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ChapterAdController(this));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_story);

        final String currentStatusFlag;
        final String currentNotice;
        final String allowedInstallers;
        final String allowedPackages;

        // Each value falls back to a string resource when the preference is absent.
        SharedPreferences checkStatus = getSharedPreferences("appconfig", MODE_PRIVATE);
        currentStatusFlag = checkStatus.getString(getString(R.string.fkey_status_flag), getString(R.string.value_status_flag));
        currentNotice = checkStatus.getString(getString(R.string.fkey_status_notice), getString(R.string.value_status_notice));
        allowedInstallers = checkStatus.getString(getString(R.string.fkey_install_source), getString(R.string.value_install_source));
        allowedPackages = checkStatus.getString(getString(R.string.fkey_install_package), getString(R.string.value_install_package));

        // The notice dialog is shown instead of the story when the flag is on or the installer/package is not allowed
        boolean isValid = currentStatusFlag.equalsIgnoreCase("ON");
        // A value of "0" or an empty value turns the installer rule off; otherwise it is a
        // comma-separated list matched exactly, so "a, b" matches only "a" and " b" with its
        // leading space.
        if (!allowedInstallers.equalsIgnoreCase("0") && !allowedInstallers.isEmpty()) {
            ArrayList<String> checklist = new ArrayList<>(Arrays.asList(allowedInstallers.split(",")));
            String installer = null;
            try {
                // Below API 30 the older installer query is used, and from API 30 the initiating
                // package of the install source; any exception is swallowed and leaves installer
                // null.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    installer = getPackageManager().getInstallerPackageName(getPackageName());
                } else {
                    installer = getPackageManager().getInstallSourceInfo(getPackageName()).getInitiatingPackageName();
                }
            } catch (Exception e) {}

            // A null installer, as after a failed query, counts as not allowed and turns the
            // notice on.
            if (installer == null || !checklist.contains(installer)) {
                isValid = true;
            }
        }
        // The same rule applies to this app's own package name: with a list set, any name not in
        // it shows the notice.
        if (!allowedPackages.equalsIgnoreCase("0") && !allowedPackages.isEmpty()) {
            ArrayList<String> checklist = new ArrayList<>(Arrays.asList(allowedPackages.split(",")));
            String currentPkg = getPackageName();
            if (currentPkg == null || !checklist.contains(currentPkg)) {
                isValid = true;
            }
        }

        // The default URI is the resource value with this package name appended; the OK button
        // hands it to UrlOpenClickListener, and back or outside taps cannot dismiss the dialog.
        if (isValid) {
            String uriRateHTTP = checkStatus.getString(getString(R.string.fkey_uri_rate_http), getString(R.string.value_uri_rate_http) + getPackageName());
            AlertDialog.Builder builder = new AlertDialog.Builder(this, android.R.style.Theme_Material_Dialog_Presentation);
            builder.setIcon(android.R.drawable.ic_dialog_alert);
            builder.setTitle(getString(R.string.app_name));
            builder.setMessage(currentNotice);
            builder.setPositiveButton(android.R.string.ok, new UrlOpenClickListener(this, uriRateHTTP));
            builder.setCancelable(false);
            builder.create().show();
        }

        // Everything below runs only when no notice is shown; otherwise sqliteDatabase, the ad
        // views and intervalTimer stay null, which the null checks in onPause and onDestroy allow
        // for.
        if (!isValid) {
            toolbar = findViewById(R.id.toolbarStory);
            setSupportActionBar(toolbar);
            toolbar.setContentInsetStartWithNavigation(0);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            intent = getIntent();
            Bundle args = intent.getBundleExtra("storyPackage");
            // Without the bundle the story fields keep their initial values; inside it, a missing
            // int key falls back to 1.
            if (args != null) {
                storyId = args.getInt("bundle_main_to_story_storyid", 1);
                databaseName = args.getString("bundle_main_to_story_storydb");
                storyTitle = args.getString("bundle_main_to_story_storytitle");
                fileId = args.getInt("bundle_main_to_story_fileid", 1);
                storyIdInDb = args.getInt("bundle_main_to_story_storyid_indb", 1);
                setTitle(storyTitle);
            }

            SharedPreferences fileShare = getSharedPreferences("appconfig", MODE_PRIVATE);
            bannerFlag = fileShare.getString(getString(R.string.fkey_flag_banner_story), getString(R.string.value_flag_banner_story));
            interstitialFlag = fileShare.getString(getString(R.string.fkey_flag_interstitial_story_chapter), getString(R.string.value_flag_interstitial_story_chapter));
            interstitialInterval = fileShare.getString(getString(R.string.fkey_flag_interval_story_chapter), getString(R.string.value_flag_interval_story_chapter));
            admobBannerId = fileShare.getString(getString(R.string.fkey_admob_banner_story), getString(R.string.admob_banner_story));
            admobInterstitialId = fileShare.getString(getString(R.string.fkey_admob_interstitial_story_chapter), getString(R.string.admob_interstitial_story_chapter));
            // The Facebook placement ids come only from resources, unlike the AdMob ids, which
            // preferences can override.
            facebookBannerId = getString(R.string.fan_banner_story);
            facebookInterstitialId = getString(R.string.fan_interstitial_story_chapter);
            bannerContainer = findViewById(R.id.bannerAdsStory);

            // This key must match the one saveFirstLaunchFlag writes, spelling included; it is per
            // fileId, so each bundled database file is copied on its own first open.
            Boolean firstLaunch = checkStatus.getBoolean("IS_FIRTS_LAUNCHER_" + fileId, true);
            if (firstLaunch) {
                // A failed copy stores true, so the copy is tried again on the next open.
                if (copyDatabaseFromAssets(this, databaseName)) {
                    saveFirstLaunchFlag(fileId, false);
                } else {
                    saveFirstLaunchFlag(fileId, true);
                }
                if (sqliteDatabase != null) {
                    sqliteDatabase.close();
                }
            } else {
                // Copy again when the local database size differs from the bundled asset
                boolean needDownload = true;
                // available() on the asset stream is taken as its size and compared with the local
                // file; a missing local file has length 0, so it gets copied, and any error also
                // forces a copy.
                try (InputStream is = getAssets().open(databaseName)) {
                    File localDb = getDatabasePath(databaseName);
                    if (is.available() == (int) localDb.length()) {
                        needDownload = false;
                    }
                } catch (Exception e) {
                    needDownload = true;
                }
                if (needDownload) {
                    copyDatabaseFromAssets(this, databaseName);
                }
            }

            // Opened only after any copy has finished, so the list below reads the current file.
            sqliteDatabase = openOrCreateDatabase(databaseName, MODE_PRIVATE, null);
            // storyIdInDb is joined into the SQL text, and ordering by id fixes the list order;
            // only the id and title columns are read here.
            Cursor chapterCursor = sqliteDatabase.rawQuery("select id, title, content, s_data, s_encode from stories where storyid=" + storyIdInDb + " order by id", null);
            // On an empty result moveToFirst finds no row, isAfterLast is true at once and both
            // lists stay empty.
            chapterCursor.moveToFirst();

            while (!chapterCursor.isAfterLast()) {
                arrayChapterID.add(chapterCursor.getInt(0));
                arrayChapterTitle.add(chapterCursor.getString(1));
                chapterCursor.moveToNext();
            }
            chapterCursor.close();

            // The adapter shows arrayChapterTitle directly, so a list position is also an index
            // into both lists.
            ArrayAdapter adapter = new ArrayAdapter(this, R.layout.items_node_chapter, arrayChapterTitle);
            listviewChapterTitle = findViewById(R.id.listStoryNode);
            listviewChapterTitle.setAdapter(adapter);

            // IntervalTimer gets the interval and a key string, and its isDue later gates the
            // continue-reading interstitial.
            intervalTimer = new IntervalTimer(getApplicationContext(), Integer.valueOf(interstitialInterval), getString(R.string.key_time_interval_story_chapter));

            // Only the first element of split("") is compared with "1", "2" and "3"; any other
            // value loads no interstitial.
            String firstAdChar = interstitialFlag.split("")[0];
            switch (firstAdChar) {
                case "1": loadAdMobInterstitial(); break;
                case "2": loadIronSourceInterstitial(); break;
                case "3": loadFacebookInterstitial(); break;
            }

            // The banner provider is chosen the same way from bannerFlag, and each loader clears
            // bannerContainer first, so only one banner sits in it.
            String firstBannerChar = bannerFlag.split("")[0];
            switch (firstBannerChar) {
                case "1": loadAdMobBanner(); break;
                case "2": loadIronSourceBanner(); break;
                case "3": loadFacebookBanner(); break;
            }

            // Taps go to ChapterItemClickListener with the code 2.
            listviewChapterTitle.setOnItemClickListener(new ChapterItemClickListener(this, 2));
            // Caches the last-read title; the menu items reload it before they use it.
            loadLastChapterTitle(storyId);
        }
    }

    /**
     * commit writes synchronously, so the flag is stored before onCreate goes on to open the
     * database. Callers pass the fileId here, not the story id.
     */
    public final void saveFirstLaunchFlag(Integer storyId, Boolean isFirstLaunch) {
        SharedPreferences localAppConfig = getSharedPreferences("appconfig", MODE_PRIVATE);
        SharedPreferences.Editor editor = localAppConfig.edit();
        editor.putBoolean("IS_FIRTS_LAUNCHER_" + storyId, isFirstLaunch);
        editor.commit();
    }

    /**
     * The banner starts GONE and is added before loading; this method never makes it visible.
     */
    public final void loadAdMobBanner() {
        admobBanner = new AdView(this);
        admobBanner.setAdUnitId(admobBannerId);
        admobBanner.setVisibility(View.GONE);

        bannerContainer.removeAllViews();
        bannerContainer.addView(admobBanner);

        AdRequest adRequest = new AdRequest.Builder().build();
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // Adaptive banners take a width in dp: pixels divided by density, e.g. 1080 px at density
        // 3.0 gives 360 dp.
        int adWidth = (int) (widthPixels / density);
        com.google.android.gms.ads.AdSize adSize = com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
        admobBanner.setAdSize(adSize);
        admobBanner.loadAd(adRequest);
        admobBanner.setAdListener(new BannerAdListener(this, 1));
    }

    /**
     * Replaces any earlier banner view with a full-width, content-height IronSource banner at
     * index 0; its events go to KindedListener with the code 14.
     */
    public final void loadIronSourceBanner() {
        ironSourceBanner = IronSource.createBanner(this, ISBannerSize.BANNER);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        bannerContainer.removeAllViews();
        bannerContainer.addView(ironSourceBanner, 0, layoutParams);
        ironSourceBanner.setBannerListener(new KindedListener(14, this));
        IronSource.loadBanner(ironSourceBanner);
    }

    /**
     * Same container swap for a BANNER_HEIGHT_50 Facebook banner; here the listener is attached
     * through the load config rather than on the view.
     */
    public final void loadFacebookBanner() {
        facebookBanner = new com.facebook.ads.AdView(this, facebookBannerId, AdSize.BANNER_HEIGHT_50);
        FacebookBannerListener bannerListener = new FacebookBannerListener(this, 1);
        bannerContainer.removeAllViews();
        bannerContainer.addView(facebookBanner);

        com.facebook.ads.AdView.AdViewLoadConfigBuilder configBuilder = facebookBanner.buildLoadAdConfig();
        com.facebook.ads.AdView.AdViewLoadConfig adViewLoadConfig = configBuilder.withAdListener(bannerListener).build();
        facebookBanner.loadAd(adViewLoadConfig);
    }

    /**
     * Builds interstitialCallback ahead of the load. InterstitialAd.load returns nothing, so the
     * result arrives only through InterstitialLoadCallback.
     */
    public final void loadAdMobInterstitial() {
        interstitialCallback = new FullScreenAdCallback(this, 1);
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, admobInterstitialId, adRequest, new InterstitialLoadCallback(this, 1));
    }

    /**
     * Uses the application context, and the listener goes in through the load config.
     */
    public final void loadFacebookInterstitial() {
        facebookInterstitial = new com.facebook.ads.InterstitialAd(getApplicationContext(), facebookInterstitialId);
        FacebookInterstitialListener interstitialListener = new FacebookInterstitialListener(this, 1);
        com.facebook.ads.InterstitialAd.InterstitialAdLoadConfigBuilder configBuilder = facebookInterstitial.buildLoadAdConfig();
        com.facebook.ads.InterstitialAd.InterstitialLoadAdConfig interstitialAdLoadConfig = configBuilder.withAdListener(interstitialListener).build();
        facebookInterstitial.loadAd(interstitialAdLoadConfig);
    }

    /**
     * Skips loading when IronSource already holds a ready interstitial; otherwise AdCallback is
     * set as IronSource's static interstitial listener before the load starts.
     */
    public final void loadIronSourceInterstitial() {
        if (!IronSource.isInterstitialReady()) {
            AdCallback callback = new AdCallback(this);
            IronSource.setInterstitialListener(callback);
            IronSource.loadInterstitial();
        }
    }

    /**
     * Falls back to the story title when no chapter title is stored; a title absent from
     * arrayChapterTitle makes the callers' indexOf return -1.
     */
    public final void loadLastChapterTitle(Integer storyId) {
        SharedPreferences fileShare = getSharedPreferences("appconfig", MODE_PRIVATE);
        String defaultTitle = storyTitle;
        lastChapterTitle = fileShare.getString("TITLE_LAST_CHAPTER_" + storyId, defaultTitle);
    }

    /**
     * Streams the asset into the app's database path in 1024-byte chunks, overwriting any existing
     * file; any exception, such as a missing asset, is printed and gives false.
     */
    public final boolean copyDatabaseFromAssets(Context context, String dbName) {
        try (InputStream inputStream = context.getAssets().open(dbName);
                FileOutputStream outputStream = new FileOutputStream(getDatabasePath(dbName).getAbsolutePath())) {
            byte[] buffer = new byte[1024];
            int bytesRead;
            while ((bytesRead = inputStream.read(buffer)) > 0) {
                outputStream.write(buffer, 0, bytesRead);
            }
            outputStream.flush();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Negative indexes become 0, but an index at or past the list size, or any index on an empty
     * list, throws from get.
     */
    public final void openChapter(int index) {
        if (index < 0) {
            index = 0;
        }
        Integer chapterId = (Integer) arrayChapterID.get(index);
        // Looks the row up by its id, not by list position.
        Cursor cursor = sqliteDatabase.rawQuery("select id, title, content, s_data, s_encode from stories where id=" + chapterId, null);
        cursor.moveToFirst();

        chapterContent = cursor.getString(2);
        int sEncode = cursor.getInt(4);
        // Rows with s_encode 1 keep their text in the s_data blob instead of content.
        if (sEncode == 1) {
            // Encrypted chapters are decrypted with the key stored in the library table
            byte[] raw = cursor.getBlob(3);
            String decrypted = "";
            try {
                Cursor keyCursor = sqliteDatabase.rawQuery("select l_data from library where l_id=1", null);
                keyCursor.moveToFirst();
                byte[] key = keyCursor.getBlob(0);
                keyCursor.close();

                // Cipher.getInstance("AES") uses the provider's default mode and padding; any
                // failure, in the key query or in decryption, leaves the chapter text empty.
                SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");
                Cipher cipher = Cipher.getInstance("AES");
                cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
                byte[] decodedBytes = cipher.doFinal(raw);
                decrypted = new String(decodedBytes, "UTF-8");
            } catch (Exception e) {}
            chapterContent = decrypted;
        }
        cursor.close();
        // Scrolls the list to the opened chapter so it is in view on return.
        listviewChapterTitle.setSelection(index);

        bundle = new Bundle();
        bundle.putString("bundle_story_to_chapter_dbname", databaseName);
        bundle.putString("bundle_story_to_chapter_story_name", storyTitle);
        bundle.putInt("bundle_story_to_chapter_story_id", storyId);
        bundle.putInt("bundle_story_to_chapter_story_id_in_db", storyIdInDb);
        bundle.putInt("bundle_story_to_chapter_id", chapterId);
        bundle.putString("bundle_story_to_chapter_title", (String) arrayChapterTitle.get(index));
        // Html.fromHtml turns the stored HTML into plain text, so ChapterActivity receives no
        // tags.
        String sanitized = Html.fromHtml(chapterContent).toString();
        bundle.putString("bundle_story_to_chapter_content", sanitized);

        // The whole bundle travels under the single extra "chapterPackage".
        intent = new Intent(getApplicationContext(), ChapterActivity.class);
        intent.putExtra("chapterPackage", bundle);
        startActivity(intent);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_story, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home returns true at once; every other item, handled or not, ends by
        // returning super's result.
        int selectedId = item.getItemId();
        switch (selectedId) {
            case android.R.id.home:
                finish();
                return true;
            case R.id.quaylaiS:
                finish();
                break;
            case R.id.gochapterS:
                bundle = new Bundle();
                // Total page is the list count minus one, e.g. 120 chapters send 119, and current
                // page is fixed at 1; the ChapterAdController registered in the constructor
                // handles the picker's result.
                int listCount = listviewChapterTitle.getCount();
                bundle.putInt("bundle_from_chapter_total_page", listCount - 1);
                bundle.putInt("bundle_from_chapter_current_page", 1);
                intent = new Intent(getApplicationContext(), GoChapterActivity.class);
                intent.putExtra("fromChapterPackage", bundle);

                goChapterLauncher.launch(intent);
                break;
            case R.id.dangdocS:
                loadLastChapterTitle(storyId);
                // If the stored title is not a chapter, such as the story-title default, the list
                // scrolls to the first row while the toast still names the stored value.
                Integer readingIndex = arrayChapterTitle.indexOf(lastChapterTitle);

                if (readingIndex < 0) {
                    readingIndex = 0;
                }
                Toast.makeText(this, "Đang đọc: " + lastChapterTitle, Toast.LENGTH_LONG).show();
                listviewChapterTitle.setSelection(readingIndex);
                break;
            case R.id.doctiepS:
                loadLastChapterTitle(storyId);
                // A list position; -1 is clamped later by openChapter.
                Integer chapterIndex = arrayChapterTitle.indexOf(lastChapterTitle);
                // The ad path needs both a due timer and a non-zero loadedInterstitialType; the
                // chosen index is parked in pendingChapterIndex so the chapter can be opened after
                // the ad.
                if (intervalTimer.isDue() && loadedInterstitialType > 0) {
                    pendingChapterIndex = chapterIndex;
                    showInterstitial(loadedInterstitialType);
                } else {
                    openChapter(chapterIndex);
                }
                break;
            case R.id.caidatS:
                intent = new Intent(getApplicationContext(), SettingActivity.class);
                startActivity(intent);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * For AdMob and IronSource, an ad that is not available opens the pending chapter straight
     * away; for Facebook, only a loaded ad is shown and nothing else happens here.
     */
    public final void showInterstitial(int adType) {
        switch (adType) {
            case 1:
                if (adMobInterstitial != null) {
                    adMobInterstitial.show(this);
                } else {
                    openChapter(pendingChapterIndex);
                }
                break;
            case 2:
                boolean ironSourceReady = IronSource.isInterstitialReady();
                if (ironSourceReady) {
                    IronSource.showInterstitial();
                } else {
                    openChapter(pendingChapterIndex);
                }
                break;
            case 3:
                if (facebookInterstitial != null && facebookInterstitial.isAdLoaded()) {
                    facebookInterstitial.show();
                }
                break;
        }
    }

    @Override
    public final void onPause() {
        if (admobBanner != null) {
            admobBanner.pause();
        }
        // IronSource's lifecycle calls go out on each pause and resume, whether or not an
        // IronSource ad was loaded.
        IronSource.onPause(this);
        super.onPause();
    }

    @Override
    public final void onResume() {
        if (admobBanner != null) {
            admobBanner.resume();
        }
        IronSource.onResume(this);
        super.onResume();
    }

    @Override
    public final void onDestroy() {
        // Each resource is released only if onCreate's unblocked path created it.
        if (sqliteDatabase != null) {
            sqliteDatabase.close();
        }
        if (admobBanner != null) {
            admobBanner.destroy();
        }
        if (facebookBanner != null) {
            facebookBanner.destroy();
        }
        super.onDestroy();
    }
}
