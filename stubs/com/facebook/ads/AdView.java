// Stand-in for Facebook Audience Network's AdView (not served here): a banner view that reports its load result later on the main looper.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public final class AdView extends FrameLayout implements Ad {
    private final String placementId;
    private boolean destroyed;

    public AdView(Context context, String placementId, AdSize size) {
        super(context);
        this.placementId = placementId;
        setMinimumHeight(Math.round(size.height * getResources().getDisplayMetrics().density));
    }

    public AdViewLoadConfigBuilder buildLoadAdConfig() {
        return new AdViewLoadConfigBuilder();
    }

    /**
     * Reports onAdLoaded for any non-empty placement id, with no network request and no ad
     * content, unlike the library, which fetches a real banner.
     */
    public void loadAd(AdViewLoadConfig config) {
        boolean valid = placementId != null && !placementId.isEmpty();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (destroyed || config.listener == null) {
                return;
            }
            if (valid) {
                config.listener.onAdLoaded(this);
            } else {
                config.listener.onError(this, new AdError(1011, "Empty placement id"));
            }
        });
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }

    public static final class AdViewLoadConfigBuilder {
        private final AdViewLoadConfig config = new AdViewLoadConfig();

        public AdViewLoadConfigBuilder withAdListener(AdListener listener) {
            config.listener = listener;
            return this;
        }

        public AdViewLoadConfig build() {
            return config;
        }
    }

    public static final class AdViewLoadConfig {
        private AdListener listener;
    }
}
