/*
 * Shows three blocks of about text (guide, content and contact) on one screen. Each block is read
 * from the "appconfig" preferences and falls back to a string resource when its key is absent, and
 * a touch handler is attached to the enclosing layout.
 */
package midaza.truyen.ngontinh.he;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import ui.TouchListener;

public class AboutActivity extends AppCompatActivity {

    public TextView tvw_aboutGuide, tvw_aboutContent, tvw_aboutContact;
    public String guideVal = "";
    public String contentVal = "";
    public String contactVal = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        tvw_aboutGuide = findViewById(R.id.textViewAboutGuide);
        tvw_aboutContent = findViewById(R.id.textViewAboutContent);
        tvw_aboutContact = findViewById(R.id.textViewAboutContact);

        // A value stored under one of these keys overrides the bundled resource text. The resource
        // string is used only when the key has never been written.
        SharedPreferences sharePre = getSharedPreferences("appconfig", MODE_PRIVATE);
        guideVal = sharePre.getString("SAVE_ABOUT_GUIDE", getString(R.string.v_aboutGuide));
        contentVal = sharePre.getString("SAVE_ABOUT_CONTENT", getString(R.string.v_aboutContent));
        contactVal = sharePre.getString("SAVE_ABOUT_CONTACT", getString(R.string.v_aboutContact));

        tvw_aboutGuide.setText(guideVal);
        tvw_aboutContent.setText(contentVal);
        tvw_aboutContact.setText(contactVal);

        LinearLayout linearLayout = findViewById(R.id.linearLayoutAbout);

        // Setting the listener on the whole layout means touches anywhere in the screen reach one
        // handler, which gets mode 1 and this activity.
        linearLayout.setOnTouchListener(new TouchListener(1, AboutActivity.this));

    }
}
