// Stand-in for the AdMob SDK's AdSize (not served here): a banner size in dp.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    final int height;

    public AdSize(int width, int height) {
        this.height = height;
    }

    // Anchored adaptive banners take 15% of the screen height, kept within 50..90 dp.
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        int screenHeight = context.getResources().getConfiguration().screenHeightDp;
        return new AdSize(width, Math.max(50, Math.min(90, Math.round(screenHeight * 0.15f))));
    }
}
