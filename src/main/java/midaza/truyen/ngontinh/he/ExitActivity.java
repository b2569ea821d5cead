/*
 * Exit screen with three buttons (exit, more apps and rate app), each wired to an
 * ExitClickListener distinguished by its mode: 0, 1 or 2. The link targets for the latter two are
 * read from the "appconfig" preferences, with string resources as defaults, and kept in public
 * fields.
 */
package midaza.truyen.ngontinh.he;

import app.ads.ExitClickListener;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ImageButton;

import com.google.firebase.analytics.FirebaseAnalytics;

import androidx.appcompat.app.AppCompatActivity;

public class ExitActivity extends AppCompatActivity {
    public FirebaseAnalytics analytics;
    public String moreAppUri;
    public String moreAppHttpUri;
    public String rateAppUri;
    public String rateAppHttpUri;

    public ImageButton moreAppBtn, rateAppBtn;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);

        analytics = FirebaseAnalytics.getInstance(this);

        SharedPreferences sharePre = getSharedPreferences("appconfig", MODE_PRIVATE);
        moreAppUri = sharePre.getString(getString(R.string.fkey_uri_more_app), getString(R.string.value_uri_more_app));
        moreAppHttpUri = sharePre.getString(getString(R.string.fkey_uri_more_http), getString(R.string.value_uri_more_http));

        // Only the resource defaults get the package name appended; a stored value is used exactly
        // as saved. So the default rate link is the resource prefix followed by this app's package
        // id.
        rateAppUri = sharePre.getString(getString(R.string.fkey_uri_rate_app), getString(R.string.value_uri_rate_app) + getPackageName());
        rateAppHttpUri = sharePre.getString(getString(R.string.fkey_uri_rate_http), getString(R.string.value_uri_rate_http) + getPackageName());

        // components
        moreAppBtn = findViewById(R.id.imgButtonMoreApp);
        rateAppBtn = findViewById(R.id.imgButtonRateApp);
        // The exit button is not kept in a field; it only needs its listener.
        findViewById(R.id.imgButtonExit).setOnClickListener(new ExitClickListener(ExitActivity.this, 0));
        moreAppBtn.setOnClickListener(new ExitClickListener(ExitActivity.this, 1));
        rateAppBtn.setOnClickListener(new ExitClickListener(ExitActivity.this, 2));

    }

}
