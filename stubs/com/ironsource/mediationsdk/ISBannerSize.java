// Stand-in for the ironSource SDK's ISBannerSize (not served here): a banner height in dp.
package com.ironsource.mediationsdk;

public final class ISBannerSize {
    public static final ISBannerSize BANNER = new ISBannerSize(50);

    /**
     * Width is not kept, unlike the SDK's 320-wide BANNER.
     */
    final int height;

    private ISBannerSize(int height) {
        this.height = height;
    }
}
