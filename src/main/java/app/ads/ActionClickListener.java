package app.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import midaza.truyen.ngontinh.he.R;
import midaza.truyen.ngontinh.he.SettingActivity;

/**
 * Action 0 saves the settings and closes the screen; any other action resets the controls without
 * saving.
 */
public final class ActionClickListener implements View.OnClickListener {
	public final int action;
	public final SettingActivity activity;

	public ActionClickListener(SettingActivity activity, int action) 
	{
		this.action = action;
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) 
	{
		int action = this.action;
		SettingActivity activity = this.activity;
		
		switch (action) 
		{
			case 0:
			{
				Integer backgroundColor = activity.backgroundColor;
				Integer fontSize = activity.fontSize;
				// Sizes below 6 are saved as 6, for example 3 becomes 6. Larger values are saved
				// as they are.
				if (fontSize.intValue() < 6) 
				{
					fontSize = Integer.valueOf(6);
				}
				SharedPreferences.Editor editor = activity.getSharedPreferences("appconfig", Context.MODE_PRIVATE).edit();
				editor.putInt("CHAPTER_BACKGROUND_COLOR", backgroundColor);
				editor.putInt("CHAPTER_TEXTSIZE", fontSize);
				// commit writes synchronously, so the values are stored before finish closes the
				// screen.
				editor.commit();
				activity.finish();
				break;
			}
			default:
			{
				RadioGroup radioGroup = activity.backgroundGroup;
				int trang = R.id.radioTrang;
				radioGroup.check(trang);
				TextView backgroundLabel = activity.backgroundLabel;
				String background = activity.getString(R.string.v_background);
				int mautrang = R.string.v_mautrang;
				String mautrangStr = activity.getString(mautrang);
				String labelText = background + ": " + mautrangStr;
				backgroundLabel.setText(labelText);
				int defaultSize = Integer.valueOf(16).intValue();
				SeekBar fontSizeSeekBar = activity.fontSizeBar;
				// setProgress is not from the user, so FontSizeSeekListener leaves the labels
				// alone and they are set by hand below.
				fontSizeSeekBar.setProgress(defaultSize);
				activity.fontSize = defaultSize;
				TextView displaySizeText = activity.displaySizeText;
				SeekBar progressSeekBar = activity.fontSizeBar;
				// Progress is read back rather than assuming 16, because SeekBar clamps it to its
				// max.
				int currentProgress = progressSeekBar.getProgress();
				String progressStr = String.valueOf(currentProgress);
				displaySizeText.setText(progressStr);
				TextView fontSizeLabel = activity.fontSizeLabel;
				String fontSize = activity.getString(R.string.v_fontsize);
				SeekBar labelSeekBar = activity.fontSizeBar;
				int seekProgress = labelSeekBar.getProgress();
				String seekProgressStr = String.valueOf(seekProgress);
				String fontSizeText = fontSize + ": " + seekProgressStr;
				fontSizeLabel.setText(fontSizeText);
				break;
			}
		}
	}

}
