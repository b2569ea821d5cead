// Stand-in for the AdMob SDK's AdRequest (not served here): there is no ad server to send its extras to.
package com.google.android.gms.ads;

import android.os.Bundle;

public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        /**
         * Drops the extras, whereas the library's builder keeps them for the request.
         */
        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
