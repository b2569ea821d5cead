/*
 * Builds the app's start screen: a toolbar with a navigation drawer, and a one-column list of
 * story titles taken from a fixed in-code catalogue. onCreate reads ad and link settings from the
 * "appconfig" preferences file, falling back to string resources, and starts only the ad SDKs
 * whose digit appears in one of the four placement flags. It then builds two IntervalTimer
 * objects. One decides whether a BackgroundTask runs on this launch, and the other drives the
 * launch counter and the reset of the chapter interstitial flag. The menu opens SettingActivity,
 * and Back opens ExitActivity instead of closing this screen.
 */
package midaza.truyen.ngontinh.he;

import app.ads.AdInitListener;
import app.ads.StoryListAdapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import config.AppConfig;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.navigation.NavigationView;
import com.ironsource.mediationsdk.IronSource;

import timer.IntervalTimer;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import model.StoryItem;

import listener.DrawerItemListener;

import androidx.recyclerview.widget.DividerItemDecoration;

import task.BackgroundTask;

public class MainActivity extends AppCompatActivity {
    /**
     * Read from resources, not from preferences, so it does not change between launches unless the
     * resources change.
     */
    public String firebaseRoot;
    /**
     * Each of the four placement flags is a string that may hold several digits, and each digit
     * switches on one ad SDK in onCreate.
     */
    public String bannerStoryFlag;
    public String bannerChapterFlag;
    public String interstitialChapterFlag;
    public String interstitialStoryChapterFlag;
    /**
     * Must parse as an integer, because onCreate passes it through Integer.valueOf to build the
     * Firebase interval timer.
     */
    public String firebaseIntervalFlag;
    public String openAppIntervalFlag;
    public String ironSourceAppKey;

    /**
     * Array order is list order, because onCreate copies the titles in sequence into storyTitles.
     * Only the title field is read in this class. Element 0 also supplies the default last-read
     * story title in restoreLastRead, so the array must not be empty.
     */
    public final StoryItem[] storyItems = new StoryItem[]{
            new StoryItem(1,    "1. Bà Xã Của Tôi Ai Dám Theo Đuổi", "stories_1_1.db", 1, 3),
            new StoryItem(2,    "2. Bạn Gái Hám Tiền Của Tổng Giám Đốc", "stories_1_1.db", 1, 2),
            new StoryItem(3,    "3. Bảo Vệ Tân Hôn 5 Năm", "stories_1_1.db", 1, 4),
            new StoryItem(4,    "4. Bất Chấp Tất Cả", "stories_1_1.db", 1, 5),
            new StoryItem(5,    "5. Bí Mật Của Đại Tiểu Thư", "stories_1_1.db", 1, 6),
            new StoryItem(6,    "6. Bồi Gả Tiểu Nha Hoàn", "stories_1_1.db", 1, 7),
            new StoryItem(7,    "7. Cái Thùng Cơm Sát Vách", "stories_1_1.db", 1, 8),
            new StoryItem(8,    "8. Cám Ơn Định Mệnh Đã Để Anh Được Gặp Em", "stories_1_1.db", 1, 9),
            new StoryItem(9,    "9. Chị Ơi Anh Yêu Em", "stories_1_1.db", 1, 10),
            new StoryItem(10,   "10. Chỉ Ôn Nhu Mình Em, Hạ Thiên", "stories_1_1.db", 1, 11),
            new StoryItem(11,   "11. Chia Rẽ Uyên Ương Vô Tội, Bỏ Chồng Có Lý", "stories_1_1.db", 1, 12),
            new StoryItem(12,   "12. Chiến Thần", "stories_2_4.db", 2, 49),
            new StoryItem(13,   "13. Chọc Phải Người Đàn Ông Hồ Ly", "stories_1_1.db", 1, 13),
            new StoryItem(14,   "14. Chồng Khờ Không Nghe Dạy", "stories_1_1.db", 1, 14),
            new StoryItem(15,   "15. Chồng Trước Bạo Ngược Của Dục Nữ", "stories_1_1.db", 1, 15),
            new StoryItem(16,   "16. Chủ Tịch Cực Kỳ Khó Trị", "stories_1_1.db", 1, 16),
            new StoryItem(17,   "17. Chưa Kết Hôn San San", "stories_1_1.db", 1, 17),
            new StoryItem(18,   "18. Cô Bé Lọ Lem Đá Hoàng Tử", "stories_1_1.db", 1, 18),
            new StoryItem(19,   "19. Cô Bé Lọ Lem Thay Thế", "stories_1_1.db", 1, 19),
            new StoryItem(20,   "20. Cô Gái Thích Khóc", "stories_1_1.db", 1, 20),
            new StoryItem(21,   "21. Cô Nàng Hợp Đồng", "stories_1_1.db", 1, 21),
            new StoryItem(22,   "22. Cô Nàng Xinh Đẹp Của Giáo Phụ", "stories_1_1.db", 1, 22),
            new StoryItem(23,   "23. Cô Nàng Xinh Đẹp Của Môn Chủ", "stories_1_1.db", 1, 23),
            new StoryItem(24,   "24. Cô Vợ Có Thai Của Tổng Giám Đốc", "stories_1_1.db", 1, 24),
            new StoryItem(25,   "25. Con Đường Đưa Tiễn Đầy Hoa", "stories_1_1.db", 1, 25),
            new StoryItem(26,   "26. Cưng À, Đừng Vờ Đứng Đắn Nữa", "stories_1_1.db", 1, 27),
            new StoryItem(27,   "27. Cưng Chìu Tình Nhân Trẻ Con", "stories_1_1.db", 1, 28),
            new StoryItem(28,   "28. Cuộc Chiến Với Kẻ Thứ 3", "stories_1_1.db", 1, 29),
            new StoryItem(29,   "29. Đã Cưới Là Phải Cưới Đến Nơi Đến Chốn", "stories_1_1.db", 1, 30),
            new StoryItem(30,   "30. Đá Quý Không Nói Dối", "stories_1_1.db", 1, 31),
            new StoryItem(31,   "31. Lấy Nhầm Anh Chồng Nhiều Tiền", "stories_3_2.db", 4, 37),
            new StoryItem(32,   "32. Ma Vương Tuyệt Tình", "stories_3_2.db", 4, 38),
            new StoryItem(33,   "33. Mẫu Đơn! Dám Cả Gan Câu Dẫn Bổn Vương!", "stories_3_2.db", 4, 39),
            new StoryItem(34,   "34. Mấy Đêm Cũng Là Đêm Đầu", "stories_3_2.db", 4, 40),
            new StoryItem(35,   "35. Mối Tình Đầu Của Thiên Kim", "stories_3_2.db", 4, 41),
            new StoryItem(36,   "36. Một Đêm Vợ Chồng", "stories_3_2.db", 4, 42),
            new StoryItem(37,   "37. Một Mình Đấu Với Lưu Manh", "stories_3_2.db", 4, 43),
            new StoryItem(38,   "38. Mùa Hoa Rơi Gặp Lại Chàng", "stories_3_2.db", 4, 44),
            new StoryItem(39,   "39. Mỹ Nhân Khó Gả", "stories_3_2.db", 4, 45),
            new StoryItem(40,   "40. Nắm Tay Sai, Gả Đúng Người", "stories_3_2.db", 4, 46),
            new StoryItem(41,   "41. Nếu Em Là Truyền Thuyết Của Anh", "stories_3_2.db", 4, 47),
            new StoryItem(42,   "42. Nếu Thanh Xuân Không Giữ Lại Được", "stories_2_4.db", 2, 40),
            new StoryItem(43,   "43. Ngọt Ngào Với Tổng Giám Đốc", "stories_3_2.db", 4, 48),
            new StoryItem(44,   "44. Ngự Y Dữ Thần Y", "stories_3_2.db", 4, 49),
            new StoryItem(45,   "45. Người Đàn Ông Của Tôi", "stories_2_4.db", 2, 41),
            new StoryItem(46,   "46. Người Hầu Của Đại Ma Vương", "stories_2_4.db", 2, 42),
            new StoryItem(47,   "47. Người Láng Giềng Của Ánh Trăng", "stories_2_4.db", 2, 43),
            new StoryItem(48,   "48. Người Tình Giấu Mặt", "stories_3_2.db", 4, 50),
            new StoryItem(49,   "49. Người Yêu Hoàn Mỹ", "stories_3_2.db", 4, 51),
            new StoryItem(50,   "50. Người Yêu Ngây Thơ Của Tôi", "stories_3_2.db", 4, 52),
            new StoryItem(51,   "51. Nha Đầu Đến Đây Với Trẫm", "stories_3_2.db", 4, 53),
            new StoryItem(52,   "52. Nhõng Nhẽo Gặp Đa Tình", "stories_2_4.db", 2, 44),
            new StoryItem(53,   "53. Ninh Phi", "stories_3_2.db", 4, 54),
            new StoryItem(54,   "54. Nữ Trinh Thám Và Sát Thủ", "stories_3_2.db", 4, 55),
            new StoryItem(55,   "55. Nữ Vương Dã Man Của Tổng Giám Đốc", "stories_3_2.db", 4, 56),
            new StoryItem(56,   "56. Nữ Vương Dẫm Đạp Anh Đi", "stories_2_4.db", 2, 45),
            new StoryItem(57,   "57. Oan Gia Độc Miệng", "stories_2_4.db", 2, 46),
            new StoryItem(58,   "58. Ông Xã Bá Đạo Rất Cưng Chiều Vợ", "stories_2_4.db", 2, 47),
            new StoryItem(59,   "59. Ông Xã Dân Chơi Không Yêu Tôi", "stories_3_2.db", 4, 57),
            new StoryItem(60,   "60. Ông Xã Em Là Thú Nhân", "stories_3_2.db", 4, 58),
            new StoryItem(61,   "61. Ông Xã Háo Sắc", "stories_3_2.db", 4, 59),
            new StoryItem(62,   "62. Pháo Hoa", "stories_2_4.db", 2, 48),
            new StoryItem(63,   "63. Phi Duyệt Quân Tâm", "stories_3_2.db", 4, 60),
            new StoryItem(64,   "64. Phó Bang Chủ Cưỡng Tình", "stories_3_2.db", 4, 61),
            new StoryItem(65,   "65. Phong Lưu Diễm Chủ", "stories_3_2.db", 4, 62),
            new StoryItem(66,   "66. Phúc Hắc Tổng Giám Đốc, Đừng Ăn Ta", "stories_3_2.db", 4, 63),
            new StoryItem(67,   "67. Sếp Ta Thực Ôn Nhu", "stories_3_2.db", 4, 64),
            new StoryItem(68,   "68. S\u01a1\u0323 Y\u00eau", "stories_2_4.db", 2, 50),
            new StoryItem(69,   "69. Sự Dịu Dàng Khó Cưỡng", "stories_2_4.db", 2, 51),
            new StoryItem(70,   "70. Sủng Em Không Tốt Sao", "stories_3_2.db", 4, 65),
            new StoryItem(71,   "71. Sủng Phi", "stories_2_4.db", 2, 53),
            new StoryItem(72,   "72. Tam Sinh Tam Thế - Thập Lý Đào Hoa", "stories_2_4.db", 2, 54),
            new StoryItem(73,   "73. Tần Cảnh Ký", "stories_2_4.db", 2, 55),
            new StoryItem(74,   "74. Tất Cả Mọi Người Đều Yêu Tổng Giám Đốc", "stories_3_2.db", 4, 66),
            new StoryItem(75,   "75. Thần Y Sủng Phi Của Tà Vương", "stories_2_4.db", 2, 56),
            new StoryItem(76,   "76. Tháng Ngày Ước Hẹn", "stories_2_5.db", 3, 57),
            new StoryItem(77,   "77. Thất Tịch Không Mưa", "stories_2_5.db", 3, 58),
            new StoryItem(78,   "78. Thay Đổi Vận Mệnh", "stories_3_2.db", 4, 67),
            new StoryItem(79,   "79. Thiên Kim Đại Chiến", "stories_2_5.db", 3, 59),
            new StoryItem(80,   "80. Thiếu Gia Ác Ma Đừng Hôn Tôi", "stories_2_5.db", 3, 60),
            new StoryItem(81,   "81. Thuận Tay Dắt Ra Một Bảo Bảo", "stories_2_5.db", 3, 61),
            new StoryItem(82,   "82. Thương Ấn", "stories_2_5.db", 3, 62),
            new StoryItem(83,   "83. Tiên Sinh Xã Hội Đen, Ở Riêng Đi", "stories_2_5.db", 3, 63),
            new StoryItem(84,   "84. Tiểu Thiếp Vị Thành Niên", "stories_2_5.db", 3, 64),
            new StoryItem(85,   "85. Tình Cũ Như Mộng", "stories_2_5.db", 3, 65),
            new StoryItem(86,   "86. Tình Muộn 2", "stories_2_5.db", 3, 66)
    };

    /**
     * Both fields are filled by restoreLastRead near the end of onCreate and are empty until then.
     */
    public String lastStoryTitle;
    public String lastChapterTitle;
    /**
     * Raw ArrayList that is filled once in onCreate. The same list instance is handed to
     * StoryListAdapter.
     */
    public final ArrayList storyTitles = new ArrayList<String>();
    public RecyclerView storyList;

    public AppConfig adConfig;
    /**
     * Created in onCreate. Its isDue result decides whether a BackgroundTask starts on this
     * launch.
     */
    public IntervalTimer firebaseIntervalTimer;
    /**
     * Created in onCreate. It controls both the flag reset and the launch-count increment, and is
     * updated last in onCreate.
     */
    public IntervalTimer openAppIntervalTimer;
    public Toolbar toolbar;
    public DrawerLayout drawerLayout;

    public Intent intent;
    /**
     * Stays null unless the Firebase timer was due when onCreate ran.
     */
    public Handler handler;
    public Bundle savedBundle;
    /**
     * Static, so the value is shared by every instance and by any code that reads it. Each
     * onCreate overwrites it from preferences.
     */
    public static String moreAppUri;
    public static String moreAppHttpUri;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_main);
        // Init toolbar
        this.toolbar = this.findViewById(R.id.toolbarMain);
        // Removes the extra start inset after the navigation icon, so the title sits right next to
        // the drawer button.
        this.toolbar.setContentInsetStartWithNavigation(0);
        setSupportActionBar(this.toolbar);
        // Init drawer layout
        this.drawerLayout = this.findViewById(R.id.drawer_layout);
        // Links the drawer to the toolbar's navigation button. The two string resources are the
        // open and close descriptions the toggle uses.
        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this, this.drawerLayout, this.toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        this.drawerLayout.addDrawerListener(actionBarDrawerToggle);
        // Sync the drawer indicator with the current drawer state
        actionBarDrawerToggle.syncState();

        // Init navigation menu
        NavigationView navigationView = this.findViewById(R.id.nav_view);
        // The drawer listener is attached only when the layout actually contains nav_view. Without
        // it, the drawer has no item handler.
        if (navigationView != null) {
            // Setup drawer view
            navigationView.setNavigationItemSelectedListener(new DrawerItemListener(this));
        }

        // Cấu hình quảng cáo
        SharedPreferences preferences = this.getSharedPreferences("appconfig", MODE_PRIVATE);
        this.firebaseRoot = getString(R.string.firebase_root);
        // Each setting follows the same pattern: the preference key comes from a resource, and the
        // resource default is used when the key has never been saved.
        MainActivity.moreAppUri = preferences.getString(getString(R.string.fkey_uri_more_app), getString(R.string.value_uri_more_app));
        MainActivity.moreAppHttpUri = preferences.getString(getString(R.string.fkey_uri_more_http), getString(R.string.value_uri_more_http));
        // The fallback here is the resource prefix with this app's package name appended, so the
        // default rate link points at this package.
        String rateAppUri = preferences.getString(getString(R.string.fkey_uri_rate_app), getString(R.string.value_uri_rate_app) + this.getPackageName());
        String rateHttpUri = preferences.getString(getString(R.string.fkey_uri_rate_http), getString(R.string.value_uri_rate_http) + this.getPackageName());
        // Quảng cáo
        this.bannerStoryFlag = preferences.getString(getString(R.string.fkey_flag_banner_story), getString(R.string.value_flag_banner_story));
        this.bannerChapterFlag = preferences.getString(getString(R.string.fkey_flag_banner_chapter), getString(R.string.value_flag_banner_chapter));
        this.interstitialChapterFlag = preferences.getString(getString(R.string.fkey_flag_interstitial_chapter), getString(R.string.value_flag_interstitial_chapter));
        this.interstitialStoryChapterFlag = preferences.getString(getString(R.string.fkey_flag_interstitial_story_chapter), getString(R.string.value_flag_interstitial_story_chapter));
        this.firebaseIntervalFlag = preferences.getString(getString(R.string.fkey_flag_interval_firebase), getString(R.string.value_flag_interval_firebase));
        this.openAppIntervalFlag = preferences.getString(getString(R.string.fkey_flag_interval_openapp), getString(R.string.value_flag_interval_openapp));
        // Khởi tạo các SDK quảng cáo theo quảng cáo được kích hoạt ở trên
        this.ironSourceAppKey = preferences.getString(getString(R.string.fkey_iron_source_app), getString(R.string.value_ironsource_app_key));
        // Digit "1" in any placement flag starts AdMob. contains means one flag such as "13" can
        // enable two SDKs. For example, "13" starts both AdMob and Audience Network.
        if (this.bannerStoryFlag.contains("1") || this.bannerChapterFlag.contains("1") || this.interstitialChapterFlag.contains("1") || this.interstitialStoryChapterFlag.contains("1")) {
            // Init Google AdMob SDK
            MobileAds.initialize(this, new AdInitListener());
        }
        // Digit "2" starts IronSource for both banner and interstitial units, using the app key
        // read just above.
        if (this.bannerStoryFlag.contains("2") || this.bannerChapterFlag.contains("2") || this.interstitialChapterFlag.contains("2") || this.interstitialStoryChapterFlag.contains("2")) {
            IronSource.init(this, this.ironSourceAppKey, IronSource.AD_UNIT.BANNER, IronSource.AD_UNIT.INTERSTITIAL);
            IronSource.setMetaData("Facebook_IS_CacheFlag", "IMAGE");
        }
        // Digit "3" starts Audience Network. If no flag contains 1, 2 or 3, no ad SDK is
        // initialised at all.
        if (this.bannerStoryFlag.contains("3") || this.bannerChapterFlag.contains("3") || this.interstitialChapterFlag.contains("3") || this.interstitialStoryChapterFlag.contains("3")) {
            // Init Facebook Audience Network SDK
            AudienceNetworkAds.initialize(this);
        }

        // Integer.valueOf throws NumberFormatException if the saved or default flag is not a whole
        // number, which would end onCreate here. Each timer gets its own key from resources.
        this.firebaseIntervalTimer = new IntervalTimer(this.getApplicationContext(), Integer.valueOf(this.firebaseIntervalFlag), this.getString(R.string.key_time_interval_firebase));
        this.openAppIntervalTimer = new IntervalTimer(this.getApplicationContext(), Integer.valueOf(this.openAppIntervalFlag), this.getString(R.string.key_time_interval_openapp));

        // Khởi tạo danh sách truyện
        for (StoryItem storyItem : this.storyItems) {
            // Titles are added in array order, so list position i shows storyItems[i].title.
            this.storyTitles.add(storyItem.title);
        }

        // Hiện thị danh sách truyện
        this.storyList = this.findViewById(R.id.recyclerview);
        // The list size never changes after this point, because storyTitles is filled once just
        // above.
        this.storyList.setHasFixedSize(true);
        // A span count of 1 gives a single column, so the grid lays items out like a vertical
        // list.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        this.storyList.setLayoutManager(layoutManager);
        // The divider is drawn between rows using the custom drawable set below.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this.storyList.getContext(), DividerItemDecoration.VERTICAL);
        Drawable divider = ContextCompat.getDrawable(this.getApplicationContext(), R.drawable.divider_recycler);
        // A missing divider drawable stops onCreate with an exception rather than showing a list
        // without dividers.
        if (divider == null) throw new IllegalArgumentException("Drawable cannot be null.");
        dividerItemDecoration.setDrawable(divider);
        this.storyList.addItemDecoration(dividerItemDecoration);
        // The adapter gets both the activity and the application context, plus the shared titles
        // list.
        StoryListAdapter storyAdapter = new StoryListAdapter(this, this.getApplicationContext(), this.storyTitles);
        this.storyList.setAdapter(storyAdapter);

        // Điểm đọc gần nhất
        this.restoreLastRead();

        // Nếu quá thời gian lấy dữ liệu từ firebase
        if (this.firebaseIntervalTimer.isDue()) {
            // A no-argument Handler binds to the Looper of the thread calling it, which here is
            // the thread running onCreate. The handler is therefore created only on launches where
            // the background task runs.
            this.handler = new Handler();
            // Luồng lấy dữ liệu
            new BackgroundTask(this).start();
        }

        // Số lần khởi động app
        int appLaunchNumber = this.getSharedPreferences("appconfig", MODE_PRIVATE).getInt("INT_FIRTS_LAUNCHER_APP", 1);

        // Chưa lưu thời điểm mở app hoặc mới khởi động lần đầu: đặt lại cờ quảng cáo xen kẽ khi đọc chương về mặc định
        IntervalTimer openAppTimer = this.openAppIntervalTimer;
        // Reads the open-app timer's stored time straight from its preferences file, where 0 means
        // no time has been saved yet. For example, a first launch has no stored time and a count
        // of 1, so both tests hold and the chapter interstitial flag is rewritten to its resource
        // default.
        if (openAppTimer.context.getSharedPreferences(openAppTimer.prefsName, Context.MODE_PRIVATE).getLong(openAppTimer.timeKey, 0L) == 0L || appLaunchNumber < 2) {
            // Only the stored preference changes. interstitialChapterFlag was read earlier in
            // onCreate and keeps its old value for this screen.
            this.saveAppConfig(getString(R.string.fkey_flag_interstitial_chapter), getString(R.string.value_flag_interstitial_chapter));
        }

        // Số lần khởi động app cộng thêm 1
        if (this.openAppIntervalTimer.isDue()) {
            SharedPreferences.Editor editor = this.getSharedPreferences("appconfig", Context.MODE_PRIVATE).edit();
            editor.putInt("INT_FIRTS_LAUNCHER_APP", (appLaunchNumber + 1));
            // commit writes synchronously, so the new count is stored before onCreate goes on.
            editor.commit();
        }

        // Runs after both the stored-time read and the isDue check above, so both of those see the
        // timer's state as it was before this call.
        this.openAppIntervalTimer.update();
    }

    /**
     * Restores the last-read story and chapter titles from preferences. The chapter title defaults
     * to an empty string, and the story title defaults to the first catalogue entry when nothing
     * has been saved.
     */
    public final void restoreLastRead() {
        // Đọc cấu hình lưu dữ liệu
        SharedPreferences preferences = this.getSharedPreferences("appconfig", MODE_PRIVATE);
        // Tên chương truyện hiện đang đọc
        this.lastChapterTitle = preferences.getString("TITLE_LAST_CHAPTER", "");
        // Tên truyện đọc gần nhất
        this.lastStoryTitle = preferences.getString("TITLE_LAST_STORY", storyItems[0].title);
    }

    /* Lưu cấu hình ứng dụng */
    public final void saveAppConfig(String name, String value) {
        // Writes to the same "appconfig" file that onCreate reads. commit blocks until the write
        // finishes, and its boolean result is ignored.
        SharedPreferences.Editor editor = this.getSharedPreferences("appconfig", Context.MODE_PRIVATE).edit();
        editor.putString(name, value);
        editor.commit();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Returning true after inflating makes the menu_main items visible in the toolbar.
        this.getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Only the caidat item is handled here. It opens SettingActivity through the application
        // context.
        if (id == R.id.caidat) {
            this.intent = new Intent(this.getApplicationContext(), SettingActivity.class);
            this.startActivity(this.intent);
        }
        // Every item, including caidat, is still passed to the superclass handler.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onBackPressed() {
        // super is never called, so Back does not finish this activity. It always starts
        // ExitActivity on top of it, and the Intent is kept in the intent field.
        this.intent = new Intent(this.getApplicationContext(), ExitActivity.class);
        this.startActivity(this.intent);
    }
}
