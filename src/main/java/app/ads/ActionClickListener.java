/*
 * Handles the settings screen's buttons by an action code. Code 0 saves the chosen background code
 * and font size to the "appconfig" preferences and closes the screen. Any other code resets the
 * controls to the radioTrang background and size 16 without saving.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import midaza.truyen.ngontinh.he.R;
import midaza.truyen.ngontinh.he.SettingActivity;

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
				// A size under 6 is raised before saving; for example, 3 is stored as 6.
				if (fontSize.intValue() < 6) 
				{
					fontSize = Integer.valueOf(6);
				}
				SharedPreferences.Editor editor = activity.getSharedPreferences("appconfig", Context.MODE_PRIVATE).edit();
				editor.putInt("CHAPTER_BACKGROUND_COLOR", backgroundColor);
				editor.putInt("CHAPTER_TEXTSIZE", fontSize);
				// commit() writes synchronously, so the values are stored before finish() closes
				// the screen.
				editor.commit();
				activity.finish();
				break;
			}
			default:
			{
				activity.backgroundGroup.check(R.id.radioTrang);
				activity.backgroundLabel.setText(activity.getString(R.string.v_background) + ": " + activity.getString(R.string.v_mautrang));
				int defaultSize = 16;
				// FontSizeSeekListener ignores progress set from code, so both labels are
				// refreshed here by hand.
				activity.fontSizeBar.setProgress(defaultSize);
				activity.fontSize = defaultSize;
				activity.displaySizeText.setText(String.valueOf(activity.fontSizeBar.getProgress()));
				activity.fontSizeLabel.setText(activity.getString(R.string.v_fontsize) + ": " + activity.fontSizeBar.getProgress());
				break;
			}
		}
	}

}
