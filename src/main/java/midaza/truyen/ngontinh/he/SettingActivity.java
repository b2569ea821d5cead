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

/**
 * Settings screen for chapter text size and background colour; its starting state comes from the
 * shared "appconfig" preferences.
 */
public class SettingActivity extends AppCompatActivity {

    public SeekBar sb;
    public TextView fontSizeLabel;
    public TextView backgroundtext;
    public TextView DisplaySizeText;
    public RadioGroup rg;
    public Integer fontSize;
    public Integer backgroundColor;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        // seekbar cho font size
        sb = (SeekBar) findViewById(R.id.seekBar1);

        // radiotgroup cho background
        rg = (RadioGroup) findViewById(R.id.radioGroup1);

        // Loi theo radio dang su dung trong layout
        backgroundtext = (TextView) findViewById(R.id.textViewBlank1);

        // Loi theo seek bar de biet size hien tai
        fontSizeLabel = (TextView) findViewById(R.id.textViewBlank2);

        // Loi theo size mau de hien thi tran hinh hien tai
        DisplaySizeText = (TextView) findViewById(R.id.textViewDisplaySizeID);

        //Tao prefer toan cuc
        SharedPreferences storyShare = getSharedPreferences("appconfig", MODE_PRIVATE);

        //tao gia tri cho font size
        fontSize = storyShare.getInt("CHAPTER_TEXTSIZE", 16);
        // Background is stored as a code 1 to 4 with 1 as the default; any other value leaves the
        // radio group and its label as laid out.
        backgroundColor = storyShare.getInt("CHAPTER_BACKGROUND_COLOR", 1);

        DisplaySizeText.setText(String.valueOf(fontSize));

        switch (backgroundColor) {
            case 1:
                rg.check(R.id.radioTrang);
                backgroundtext.setText(getString(R.string.v_background) + ": " + getString(R.string.v_mautrang));
                break;
            case 2:
                rg.check(R.id.radioVang);
                backgroundtext.setText(getString(R.string.v_background) + ": " + getString(R.string.v_mauvang));
                break;
            case 3:
                rg.check(R.id.radioXanh);
                backgroundtext.setText(getString(R.string.v_background) + ": " + getString(R.string.v_mauxanh));
                break;
            case 4:
                rg.check(R.id.radioDen);
                backgroundtext.setText(getString(R.string.v_background) + ": " + getString(R.string.v_mauden));
                break;
        }

        // Progress is set before the listener is attached below, so restoring the saved size does
        // not fire the listener. The label reads back getProgress(), so it shows the value the
        // seek bar actually accepted.
        sb.setProgress(fontSize.intValue());
        fontSizeLabel.setText(getString(R.string.v_fontsize) + ": " + sb.getProgress());

        sb.setOnSeekBarChangeListener(new FontSizeSeekListener(this));
        rg.setOnCheckedChangeListener(new BackgroundChangeListener(this));

        Button buttonSet = (Button) findViewById(R.id.btnSet);
        // Set and reset share one listener class; the second argument (0 or 1) tells the two
        // buttons apart.
        buttonSet.setOnClickListener(new ActionClickListener(this, 0));

        Button buttonReset = (Button) findViewById(R.id.btnReset);
        buttonReset.setOnClickListener(new ActionClickListener(this, 1));
    }
}
