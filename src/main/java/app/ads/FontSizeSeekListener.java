/*
 * Keeps the font-size labels in step with the seek bar. While the user drags, the label shows
 * progress over max and the size display shows the value. The value is copied into the activity's
 * fontSize only when the touch ends, where ActionClickListener reads it.
 */
package app.ads;

import android.widget.SeekBar;
import android.widget.TextView;

import midaza.truyen.ngontinh.he.R;
import midaza.truyen.ngontinh.he.SettingActivity;

public final class FontSizeSeekListener implements SeekBar.OnSeekBarChangeListener {
	public final SettingActivity activity;

	public FontSizeSeekListener(SettingActivity activity) 
	{
		this.activity = activity;
	}

	@Override
	public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) 
	{
		// Progress set from code, as on reset, skips this branch, so those callers update the
		// labels themselves.
		if (fromUser) 
		{
			SettingActivity activity = this.activity;
			TextView fontSizeLabel = activity.fontSizeLabel;
			String text = activity.getString(R.string.v_fontsize) + ": " + progress + "/" + seekBar.getMax();
			fontSizeLabel.setText(text);
			TextView displaySize = activity.displaySizeText;
			String progressStr = String.valueOf(progress);
			displaySize.setText(progressStr);
		}

	}

	@Override
	public final void onStartTrackingTouch(SeekBar seekBar) 
	{
		SettingActivity activity = this.activity;
		TextView fontSizeLabel = activity.fontSizeLabel;
		String text = activity.getString(R.string.v_fontsize) + ": " + seekBar.getProgress() + "/" + seekBar.getMax();
		fontSizeLabel.setText(text);
	}

	@Override
	public final void onStopTrackingTouch(SeekBar seekBar) 
	{
		SettingActivity activity = this.activity;
		TextView fontSizeLabel = activity.fontSizeLabel;
		String text = activity.getString(R.string.v_fontsize) + ": " + seekBar.getProgress() + "/" + seekBar.getMax();
		fontSizeLabel.setText(text);
		// Only here does the activity get the new size; for example, releasing at 20 stores 20.
		activity.fontSize = seekBar.getProgress();
	}
}
