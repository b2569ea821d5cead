// Stand-in for the ironSource SDK's IronSourceBannerLayout (not served here): the banner view IronSource.loadBanner reports on.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.widget.FrameLayout;

import com.ironsource.mediationsdk.sdk.BannerListener;

public final class IronSourceBannerLayout extends FrameLayout {
    BannerListener listener;

    IronSourceBannerLayout(Activity activity, ISBannerSize size) {
        super(activity);
        // Only reserves height and never gets ad content, unlike the SDK's layout.
        setMinimumHeight(Math.round(size.height * getResources().getDisplayMetrics().density));
    }

    public void setBannerListener(BannerListener listener) {
        this.listener = listener;
    }
}
