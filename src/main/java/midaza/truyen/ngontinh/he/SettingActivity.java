/*
 * Loads the reader's saved font size and background choice from the "appconfig" preferences and
 * shows them in a seek bar, a radio group and three labels. The views are public fields so the
 * listener objects, each given this activity, can read and update them. The listeners are attached
 * only after the starting values are set, so that setup does not fire them. The set and reset
 * buttons share ActionClickListener and are told apart by the codes 0 and 1.
 */
package midaza.truyen.ngontinh.he;

import app.ads.ActionClickListener;
import app.ads.BackgroundChangeListener;
import app.ads.FontSizeSeekListener;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class SettingActivity extends AppCompatActivity {

    public SeekBar fontSizeBar;
    public TextView fontSizeLabel;
    public TextView backgroundLabel;
    public TextView displaySizeText;
    public RadioGroup backgroundGroup;
    public Integer fontSize;
    public Integer backgroundColor;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        // seekbar cho font size
        fontSizeBar = (SeekBar) findViewById(R.id.seekBar1);

        // radiotgroup cho background
        backgroundGroup = (RadioGroup) findViewById(R.id.radioGroup1);

        // Loi theo radio dang su dung trong layout
        backgroundLabel = (TextView) findViewById(R.id.textViewBlank1);

        // Loi theo seek bar de biet size hien tai
        fontSizeLabel = (TextView) findViewById(R.id.textViewBlank2);

        // Loi theo size mau de hien thi tran hinh hien tai
        displaySizeText = (TextView) findViewById(R.id.textViewDisplaySizeID);

        //Tao prefer toan cuc
        SharedPreferences storyShare = getSharedPreferences("appconfig", MODE_PRIVATE);

        //tao gia tri cho font size
        fontSize = storyShare.getInt("CHAPTER_TEXTSIZE", 16);
        // Background codes 1 to 4 each map to one radio button below; any other stored value
        // leaves no button checked and backgroundLabel keeps its layout text.
        backgroundColor = storyShare.getInt("CHAPTER_BACKGROUND_COLOR", 1);

        // Shows the stored number as saved, while fontSizeLabel below shows the bar's progress;
        // SeekBar clamps setProgress to its range, so the two differ when the stored size lies
        // outside it.
        displaySizeText.setText(String.valueOf(fontSize));

        switch (backgroundColor) {
            case 1:
                backgroundGroup.check(R.id.radioTrang);
                backgroundLabel.setText(getString(R.string.v_background) + ": " + getString(R.string.v_mautrang));
                break;
            case 2:
                backgroundGroup.check(R.id.radioVang);
                backgroundLabel.setText(getString(R.string.v_background) + ": " + getString(R.string.v_mauvang));
                break;
            case 3:
                backgroundGroup.check(R.id.radioXanh);
                backgroundLabel.setText(getString(R.string.v_background) + ": " + getString(R.string.v_mauxanh));
                break;
            case 4:
                backgroundGroup.check(R.id.radioDen);
                backgroundLabel.setText(getString(R.string.v_background) + ": " + getString(R.string.v_mauden));
                break;
        }

        fontSizeBar.setProgress(fontSize.intValue());
        // With the default 16 inside the bar's range, this label reads the font size string, a
        // colon and 16.
        fontSizeLabel.setText(getString(R.string.v_fontsize) + ": " + fontSizeBar.getProgress());

        fontSizeBar.setOnSeekBarChangeListener(new FontSizeSeekListener(this));
        backgroundGroup.setOnCheckedChangeListener(new BackgroundChangeListener(this));

        Button buttonSet = (Button) findViewById(R.id.btnSet);
        buttonSet.setOnClickListener(new ActionClickListener(this, 0));

        Button buttonReset = (Button) findViewById(R.id.btnReset);
        buttonReset.setOnClickListener(new ActionClickListener(this, 1));
    }
}
