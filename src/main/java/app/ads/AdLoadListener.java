/*
 * Receives the result of an app-open ad request. On success it stores the ad and its load time for
 * the manager's expiry check. Either result clears isLoading, so later loadAd() calls can start a
 * request.
 */
package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import core.Clock;

public final class AdLoadListener extends AppOpenAd.AppOpenAdLoadCallback {
	public final AppOpenAdManager manager;

	public AdLoadListener(AppOpenAdManager manager) 
	{
		this.manager = manager;
	}

	@Override
	public final void onAdFailedToLoad(LoadAdError loadAdError) 
	{
		this.manager.isLoading = false;
	}

	@Override
	public final void onAdLoaded(AppOpenAd ad) 
	{
		this.manager.appOpenAd = ad;
		this.manager.isLoading = false;
		this.manager.loadTimeMillis = Clock.now();
	}

}
