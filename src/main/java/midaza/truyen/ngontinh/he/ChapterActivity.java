/*
 * Displays one chapter's text, received through the "chapterPackage" intent extra, styled from
 * stored reader settings, and records it as the last chapter read. onCreate reads ad flags and
 * unit ids from the shared "appconfig" preferences. It then picks one banner network and one
 * interstitial network from the first character of each flag. onResume starts an ActivityTimer
 * with the chapter interval unless the interstitial flag is "00", and onPause cancels it. The
 * timer therefore runs only while this screen is in the foreground. The ad helper classes are all
 * constructed with this activity as their argument.
 */
package midaza.truyen.ngontinh.he;

import app.ads.ActivityTimer;
import app.ads.BannerAdListener;
import app.ads.FacebookBannerListener;
import app.ads.FullScreenAdCallback;
import app.ads.FullscreenRunnable;
import app.ads.InterstitialLoadCallback;
import app.ads.LongClickListener;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import callbacks.KindedListener;

import com.facebook.ads.AdSize;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;

import timer.IntervalTimer;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.FacebookInterstitialListener;
import app.ads2.ChapterAdController;

public class ChapterActivity extends AppCompatActivity {
    // ads
    public String
            bannerFlag, interstitialFlag, intervalChapter,
            admobBannerId, admobInterstitialId = "";
    public View contentView;
    public AdView adView;
    public LinearLayout bannerAdsLayout;
    /**
     * These are boxed because they hold values read from preferences and the intent. storyId is 0
     * when the bundle lacks its key, since Bundle.getInt defaults to 0.
     */
    public Integer textSize, storyId, bgPos;
    public ActivityTimer chapterTimer;
    public String storyName;
    public IntervalTimer intervalTimer;
    public boolean barsVisible;
    public InterstitialAd adMobInterstitial;
    public com.facebook.ads.InterstitialAd facebookInterstitialAd;
    public com.facebook.ads.AdView facebookAdView;
    public String facebookBannerId = "";
    public String facebookInterstitialId = "";
    public FullScreenAdCallback interstitialListener;
    public IronSourceBannerLayout ironSourceAdView;
    /**
     * A no-argument Handler binds to the looper of the constructing thread, which for an activity
     * field is the main thread.
     */
    public final Handler handler = new Handler();
    public int loadedInterstitialType = 0;
    /**
     * Two runnables over the same activity, told apart only by their second argument, 0 and 1.
     */
    public final FullscreenRunnable showBarsRunnable = new FullscreenRunnable(ChapterActivity.this, 0);
    public final FullscreenRunnable hideBarsRunnable = new FullscreenRunnable(ChapterActivity.this, 1);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chapter);

        SharedPreferences sharePre = getSharedPreferences("appconfig", MODE_PRIVATE);
        interstitialFlag = sharePre.getString(getString(R.string.fkey_flag_interstitial_chapter), getString(R.string.value_flag_interstitial_chapter));
        bannerFlag = sharePre.getString(getString(R.string.fkey_flag_banner_chapter), getString(R.string.value_flag_banner_chapter));
        intervalChapter = sharePre.getString(getString(R.string.fkey_flag_interval_chapter), getString(R.string.value_flag_interval_chapter));

        // This is the same "appconfig" file as sharePre, just read again under another variable
        // name.
        SharedPreferences admobPrefs = getSharedPreferences("appconfig", MODE_PRIVATE);
        admobInterstitialId = admobPrefs.getString(getString(R.string.fkey_admob_interstitial_chapter), getString(R.string.admob_interstitial_chapter));

        // The Facebook unit ids come only from resources, never from preferences.
        facebookBannerId = getString(R.string.fan_banner_chapter);
        facebookInterstitialId = getString(R.string.fan_interstitial_chapter);
        // The interval string must parse as an integer here and again with Long.valueOf in
        // onResume. A value such as "30s" throws NumberFormatException and stops the screen from
        // opening.
        intervalTimer = new IntervalTimer(getApplicationContext(), Integer.valueOf(intervalChapter), "SAVE_TIME_CHAPTER");

        // getSupportActionBar() returns null when the theme provides no action bar, so this line
        // relies on a theme that has one.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        barsVisible = true;

        Intent intent = getIntent();

        contentView = findViewById(R.id.txtScrolling);
        NestedScrollView nestedScrollView = findViewById(R.id.nestedScrollView);
        // The long-press handler is attached to the same text view that shows the chapter.
        contentView.setOnLongClickListener(new LongClickListener(ChapterActivity.this));

        bannerAdsLayout = findViewById(R.id.bannerAdsChapter);

        // Without this extra, the text view keeps its layout text and nothing is saved as the last
        // chapter read.
        Bundle bundle = intent.getBundleExtra("chapterPackage");
        if (bundle != null) {
            String mainTitle = bundle.getString("bundle_main_to_chapter_title");
            String mainContent = bundle.getString("bundle_main_to_chapter_content");
            setTitle(mainTitle);

            // When is_co_tieu_de is "1", only the content is shown. Otherwise the title sits above
            // the content with one blank line between them.
            if (getString(R.string.is_co_tieu_de).equalsIgnoreCase("1")) {
                ((TextView) contentView).setText(mainContent);
            } else {
                ((TextView) contentView).setText(mainTitle + "\n" + "\n" + mainContent);
            }

            // The text and title set above are replaced below by the values under the
            // bundle_story_to_chapter keys, so those values decide what is finally shown and
            // saved.
            storyName = bundle.getString("bundle_story_to_chapter_story_name");
            storyId = bundle.getInt("bundle_story_to_chapter_story_id");
            String title = bundle.getString("bundle_story_to_chapter_title");
            String content = bundle.getString("bundle_story_to_chapter_content");
            setTitle(title);

            ((TextView) contentView).setText(title + "\n" + "\n" + content);

            // The same is_co_tieu_de rule applies here: "1" replaces the title-plus-content text
            // with the content alone.
            if (getString(R.string.is_co_tieu_de).equalsIgnoreCase("1")) {
                ((TextView) contentView).setText(content);
            }

            // remember the last chapter read
            Integer fStoryId = storyId;
            String fStoryName = storyName;
            SharedPreferences lastReadPrefs = getSharedPreferences("appconfig", MODE_PRIVATE);
            // Three keys are written: the global last chapter title, the global last story name,
            // and a per-story key such as TITLE_LAST_CHAPTER_42 for storyId 42. commit writes to
            // disk synchronously before onCreate continues.
            SharedPreferences.Editor editor = lastReadPrefs.edit();
            editor.putString("TITLE_LAST_CHAPTER", title);
            editor.putString("TITLE_LAST_STORY", fStoryName);
            editor.putString("TITLE_LAST_CHAPTER_" + fStoryId, title);
            editor.commit();
        }

        // This is the same view as contentView, fetched again with its TextView type so its
        // methods can be called without casts.
        TextView dynamicTextView = findViewById(R.id.txtScrolling);
        dynamicTextView.setMovementMethod(new ScrollingMovementMethod());

        // load style
        SharedPreferences sharedPreferences = getSharedPreferences("appconfig", Context.MODE_PRIVATE);
        // The defaults are size 16 and background theme 1 when the reader has saved nothing yet.
        textSize = sharedPreferences.getInt("CHAPTER_TEXTSIZE", 16);
        bgPos = sharedPreferences.getInt("CHAPTER_BACKGROUND_COLOR", 1);

        // set style
        dynamicTextView.setTextSize(textSize);
        // Themes 1 to 3 are light backgrounds with black text, and theme 4 is dark with light grey
        // text. Any other stored value leaves the layout's own colours.
        switch (bgPos) {
            case 1: {
                dynamicTextView.setBackgroundColor(Color.parseColor("#EEEEEE"));
                dynamicTextView.setTextColor(Color.parseColor("#000000"));
                break;
            }
            case 2: {
                dynamicTextView.setBackgroundColor(Color.parseColor("#EAE4D3"));
                dynamicTextView.setTextColor(Color.parseColor("#000000"));
                break;
            }
            case 3: {
                dynamicTextView.setBackgroundColor(Color.parseColor("#B1CEE3"));
                dynamicTextView.setTextColor(Color.parseColor("#000000"));
                break;
            }
            case 4: {
                dynamicTextView.setBackgroundColor(Color.parseColor("#003838"));
                dynamicTextView.setTextColor(Color.parseColor("#C0C4C9"));
                break;
            }
        }

        // ADS
        bannerFlag = sharePre.getString(getString(R.string.fkey_flag_banner_chapter), getString(R.string.value_flag_banner_chapter));
        admobBannerId = sharePre.getString(getString(R.string.fkey_admob_banner_chapter), getString(R.string.admob_banner_chapter));
        facebookBannerId = getString(R.string.fan_banner_chapter);

        // selected Option
        switch (bannerFlag.split("")[0]) {
            // split("") breaks the flag into single characters, so only the first one selects the
            // network: "1" AdMob, "2" IronSource, "3" Facebook. For example, "21" loads
            // IronSource, and any other leading character loads no banner.
            case "1": loadAdMobBanner(); break;
            case "2": loadIronSourceBanner(); break;
            case "3": loadFacebookBanner(); break;
        }
        // The interstitial flag follows the same first-character rule. A flag of "00" loads
        // nothing here and also skips the timer in onResume.
        switch (interstitialFlag.split("")[0]) {
            case "1": loadAdMobInterstitial(); break;
            case "2": loadIronSourceInterstitial(); break;
            case "3": loadFacebookInterstitial(); break;
        }

    }

    /**
     * Replaces whatever the banner container holds with a 50-dp-high Facebook banner, then
     * requests an ad with the listener passed through the load config.
     */
    public final void loadFacebookBanner() {
        facebookAdView = new com.facebook.ads.AdView(this, facebookBannerId, AdSize.BANNER_HEIGHT_50);
        // Set a listener to get notified on changes or when the user interact with the ad.
        FacebookBannerListener adListener = new FacebookBannerListener(ChapterActivity.this, 0);
        // add banner view to container
        bannerAdsLayout.removeAllViews();
        bannerAdsLayout.addView(facebookAdView);
        // config ads
        com.facebook.ads.AdView.AdViewLoadConfig loadAdConfig = facebookAdView.buildLoadAdConfig()
                .withAdListener(adListener)
                .build();
        // Request an ad
        facebookAdView.loadAd(loadAdConfig);
    }

    /**
     * Empties the container, inserts the IronSource banner at index 0 at full width and
     * wrap-content height, and sets its listener before loadBanner is called.
     */
    public final void loadIronSourceBanner() {
        ironSourceAdView = IronSource.createBanner(this, ISBannerSize.BANNER);
        bannerAdsLayout.removeAllViews();
        // add bannerAdsLayout
        bannerAdsLayout.addView(ironSourceAdView, 0, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        ironSourceAdView.setBannerListener(new KindedListener(12, ChapterActivity.this));
        IronSource.loadBanner(ironSourceAdView);
    }

    // load banner ads
    public final void loadAdMobBanner() {
        // Create a new ad view.
        adView = new AdView(this);
        // The unit id is read from preferences in onCreate, so this method must run after that
        // assignment.
        adView.setAdUnitId(admobBannerId);
        // The view is added to the container hidden and takes no space while it is GONE.
        adView.setVisibility(View.GONE);
        bannerAdsLayout.removeAllViews();
        bannerAdsLayout.addView(adView);

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = outMetrics.widthPixels;

        // The adaptive size API expects a width in dp. For example, 1080 px at density 3.0 gives
        // 360 dp, and the returned anchored size fits that width in the current orientation.
        int adWidth = (int) (adWidthPixels / density);
        com.google.android.gms.ads.AdSize adSize = com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
        adView.setAdSize(adSize);

        Bundle extras = new Bundle();
        // This network extra asks AdMob for a collapsible banner anchored at the bottom edge.
        extras.putString("collapsible", "bottom");
        AdRequest adRequest = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                .build();
        adView.loadAd(adRequest);
        adView.setAdListener(new BannerAdListener(ChapterActivity.this, 0));
    }

    public final void loadAdMobInterstitial() {
        // The full-screen callback object is created first. The loaded ad then arrives
        // asynchronously through InterstitialLoadCallback, and both objects get this activity and
        // mode 0.
        interstitialListener = new FullScreenAdCallback(ChapterActivity.this, 0);
        AdRequest adRequest = new AdRequest.Builder().build();
        com.google.android.gms.ads.interstitial.InterstitialAd.load(
                ChapterActivity.this, admobInterstitialId, adRequest, new InterstitialLoadCallback(ChapterActivity.this, 0));
    }

    public final void loadFacebookInterstitial() {
        // The Facebook interstitial is built on the application context rather than on the
        // activity.
        facebookInterstitialAd = new com.facebook.ads.InterstitialAd(getApplicationContext(), facebookInterstitialId);
        FacebookInterstitialListener interstitialAdListener = new FacebookInterstitialListener(ChapterActivity.this, 0);
        facebookInterstitialAd.loadAd(facebookInterstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build());
    }

    /**
     * A new interstitial is requested only when none is ready. If one already is, nothing changes,
     * including the registered listener.
     */
    public final void loadIronSourceInterstitial() {
        // Check the InterstitialAd availability
        if (!IronSource.isInterstitialReady()) {
            // load interstitial ad
            IronSource.setInterstitialListener(new ChapterAdController(ChapterActivity.this));
            IronSource.loadInterstitial();
        }
    }

    @Override
    public final void onResume() {
        if (adView != null) adView.resume();
        IronSource.onResume(this);
        // start the interstitial interval timer
        if (!interstitialFlag.equalsIgnoreCase("00")) {
            String intervalString = intervalChapter;
            if (intervalString != null) {
                Long longValue = Long.valueOf(intervalString);
                // The stored interval is in seconds, so "45" becomes 45000 ms. A new ActivityTimer
                // is created on every resume.
                long intervalInMillis = longValue * 1000;
                chapterTimer = new ActivityTimer(ChapterActivity.this, intervalInMillis, 0);
                chapterTimer.start();
            }
        }
        super.onResume();
    }

    @Override
    public final void onDestroy() {
        // Each ad view field is null when its network was not selected, hence the null checks
        // before destroying.
        if (adView != null) {
            adView.destroy();
        }
        if (facebookAdView != null) facebookAdView.destroy();
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        if (adView != null) adView.pause();
        IronSource.onPause(this);
        // Cancelling here pairs with the new timer made in onResume, so no timer keeps running
        // once the screen is paused.
        if (chapterTimer != null) chapterTimer.cancel();
        super.onPause();
    }
}
