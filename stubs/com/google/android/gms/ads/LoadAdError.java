// Stand-in for the AdMob SDK's LoadAdError (not served here): the error of a failed load.
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
    /**
     * Carries no response info, unlike the SDK's LoadAdError.
     */
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
