/*
 * Handles the full-screen events of an app-open ad. On dismissal or a failed show, it clears the
 * manager's ad and showing flag, notifies the caller, and starts the next load. When the ad is
 * shown, it calls update() on the application's ad timer.
 */
package app.ads;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class AdFullScreenListener extends FullScreenContentCallback {
	public final AppOpenAdManager manager;
	public final AdDismissCallback callback;
	public final Activity activity;

	public AdFullScreenListener(Activity activity, AppOpenAdManager manager, AdDismissCallback callback) 
	{
		this.manager = manager;
		this.callback = callback;
		this.activity = activity;
	}

	@Override
	public final void onAdDismissedFullScreenContent() 
	{
		AppOpenAdManager manager = this.manager;
		// The ad must be cleared before loadAd(), which only requests a new ad when appOpenAd is
		// null or expired.
		manager.appOpenAd = null;
		manager.isShowing = false;
		this.callback.onAdFinished();
		Activity activity = this.activity;
		manager.loadAd(activity);
	}

	@Override
	public final void onAdFailedToShowFullScreenContent(AdError adError) 
	{
		AppOpenAdManager manager = this.manager;
		manager.appOpenAd = null;
		manager.isShowing = false;
		this.callback.onAdFinished();
		Activity activity = this.activity;
		manager.loadAd(activity);
	}

	@Override
	public final void onAdShowedFullScreenContent() 
	{
		AppOpenAdManager manager = this.manager;
		manager.app.adTimer.update();
	}
}
