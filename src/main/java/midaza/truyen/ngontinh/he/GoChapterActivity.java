/*
 * Asks for a chapter number to jump to. When the caller passes a "fromChapterPackage" bundle, the
 * current chapter appears as the input hint and the total as "/N". The Go and Cancel buttons share
 * GoChapterClickListener, with modes 0 and 1.
 */
package midaza.truyen.ngontinh.he;

import app.ads.GoChapterClickListener;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class GoChapterActivity extends AppCompatActivity {
    public EditText edtChapter;
    public TextView txtCount;
    /**
     * Stays 1 unless the bundle supplies a total. getInt returns 0 when the key is missing from a
     * bundle that is present.
     */
    public Integer total_location = 1;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_go_chapter);
        setTitle(getString(R.string.v_chonchuong));

        // components
        edtChapter = findViewById(R.id.editTextChapter);
        txtCount = findViewById(R.id.textViewCount);


        Intent intent = getIntent();
        Bundle fromChapterPackage = intent.getBundleExtra("fromChapterPackage");
        if (fromChapterPackage != null) {
            total_location = fromChapterPackage.getInt("bundle_from_chapter_total_page");
            Integer current_location = fromChapterPackage.getInt("bundle_from_chapter_current_page");
            // For example, current 5 and total 120 show the hint "5" next to "/120".
            edtChapter.setHint(String.valueOf(current_location));
            txtCount.setText("/" + String.valueOf(total_location));
        } else {
            // With no bundle, a prompt replaces the hint and the total label is cleared.
            edtChapter.setHint(R.string.v_nhapchuong);
            txtCount.setText("");
        }



        findViewById(R.id.btnGo).setOnClickListener(new GoChapterClickListener(GoChapterActivity.this, 0));
        findViewById(R.id.btnGoCancel).setOnClickListener(new GoChapterClickListener(GoChapterActivity.this, 1));


    }


}
