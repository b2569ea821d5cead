/*
 * Keeps one cached app-open ad with its load time, plus loading and showing flags that the two
 * listener classes update. loadAd() requests an ad only when no request is in flight and the cache
 * is empty or expired. showAdIfAvailable() shows a fresh ad when the application's flag and timer
 * allow it. Otherwise it reports completion to the callback at once.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

import core.Clock;
import midaza.truyen.ngontinh.he.MyApplication;

public final class AppOpenAdManager {
	public final MyApplication app;
	public AppOpenAd appOpenAd;
	public boolean isLoading;
	public boolean isShowing;
	public long loadTimeMillis;

	public AppOpenAdManager(MyApplication app) 
	{
		this.app = app;
		this.appOpenAd = null;
		this.isLoading = false;
		this.isShowing = false;
		this.loadTimeMillis = 0L;
	}

	public final void loadAd(Context context) 
	{
		if (!this.isLoading) 
		{
			// 14400000 is four hours in milliseconds. An ad loaded five hours ago is replaced even
			// though appOpenAd is set.
			if (this.appOpenAd == null || Clock.now() - this.loadTimeMillis >= 14400000L) 
			{
				this.isLoading = true;
				AdRequest getRequest = new AdRequest.Builder().build();
				String appOpenAdUnitId = this.app.appOpenAdUnitId;
				AdLoadListener loadCallback = new AdLoadListener(this);
				AppOpenAd.load(context, appOpenAdUnitId, getRequest, loadCallback);
			}
		}
	}

	public final void showAdIfAvailable(Activity activity, AdDismissCallback callback) 
	{
		if (this.isShowing) 
		{
			return;
		}

		if (this.appOpenAd != null && Clock.now() - this.loadTimeMillis < 14400000L) 
		{
			AdFullScreenListener fullScreenCallback = new AdFullScreenListener(activity, this, callback);
			AppOpenAd currentAd = this.appOpenAd;
			currentAd.setFullScreenContentCallback(fullScreenCallback);
			
			MyApplication application = this.app;
	        // The ad is shown only if appOpenFlag is non-empty and not "00" in any case, and the
	        // timer is due. Otherwise the caller continues right away.
	        if (!application.appOpenFlag.isEmpty() && !application.appOpenFlag.equalsIgnoreCase("00") && application.adTimer.isDue()) {
	        	AppOpenAd adToShow = this.appOpenAd;
	        	this.isShowing = true;
	            adToShow.show(activity);
	        } 
	        else 
	        {
	        	callback.onAdFinished();
	        }
		} 
		else 
		{
			// With no fresh ad, the caller proceeds first and a load starts for the next time.
			callback.onAdFinished();
			loadAd(activity);
		}
	}
}
