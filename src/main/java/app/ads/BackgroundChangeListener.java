/*
 * Turns the checked background radio button into a color code: 1 for radioTrang, 2 for radioVang,
 * 3 for radioXanh and 4 for radioDen. It stores the code in the activity's backgroundColor and
 * shows the matching color name in the label. ActionClickListener later saves this code to
 * preferences.
 */
package app.ads;

import android.widget.RadioGroup;
import android.widget.TextView;

import midaza.truyen.ngontinh.he.R;
import midaza.truyen.ngontinh.he.SettingActivity;

public final class BackgroundChangeListener implements RadioGroup.OnCheckedChangeListener {
	public final SettingActivity activity;

	public BackgroundChangeListener(SettingActivity activity) 
	{
		this.activity = activity;
	}

	@Override
	public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) 
	{
		SettingActivity activity = this.activity;
		TextView backgroundLabel = activity.backgroundLabel;
		String backgroundStr = activity.getString(R.string.v_background);
		int mautrang = R.string.v_mautrang;
		int mauvang = R.string.v_mauvang;
		int mauxanh = R.string.v_mauxanh;
		int mauden = R.string.v_mauden;
		// Reads the group's current selection rather than checkedId. After a clear this is -1,
		// which matches no branch, so backgroundColor and the label stay unchanged.
		int checkedRadioButtonId = radioGroup.getCheckedRadioButtonId();
		// Starts at 1, so the radioTrang branch needs no assignment.
		int colorValue = 1;
		
		if (checkedRadioButtonId == R.id.radioTrang) 
		{
			String mautrangStr = activity.getString(mautrang);
			String bgText = backgroundStr + ": " + mautrangStr;
			backgroundLabel.setText(bgText);
			activity.backgroundColor = colorValue;
		} 
		else if (checkedRadioButtonId == R.id.radioVang) 
		{
			colorValue = 2;
			String mauvangStr = activity.getString(mauvang);
			String bgText = backgroundStr + ": " + mauvangStr;
			backgroundLabel.setText(bgText);
			activity.backgroundColor = colorValue;
		} 
		else if (checkedRadioButtonId == R.id.radioXanh) 
		{
			colorValue = 3;
			String mauxanhStr = activity.getString(mauxanh);
			String bgText = backgroundStr + ": " + mauxanhStr;
			backgroundLabel.setText(bgText);
			activity.backgroundColor = colorValue;
		} 
		else if (checkedRadioButtonId == R.id.radioDen) 
		{
			colorValue = 4;
			String maudenStr = activity.getString(mauden);
			String bgText = backgroundStr + ": " + maudenStr;
			backgroundLabel.setText(bgText);
			activity.backgroundColor = colorValue;
		}

	}
}
