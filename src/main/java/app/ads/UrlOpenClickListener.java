/*
 * Dialog button handler that opens the stored URL with an ACTION_VIEW intent and then finishes the
 * story activity, whichever button was pressed.
 */
package app.ads;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import midaza.truyen.ngontinh.he.StoryActivity;

public final class UrlOpenClickListener implements DialogInterface.OnClickListener {
	public final StoryActivity activity;
	public final String url;

	public UrlOpenClickListener(StoryActivity activity, String url) 
	{
		this.activity = activity;
		this.url = url;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) 
	{
		Uri uri = Uri.parse(this.url);
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		this.activity.startActivity(intent);
		this.activity.finish();
	}
}
