// Stand-in for the ironSource SDK's ISDemandOnlyBannerLayout (not served here): a banner frame whose field a holds the banner view.
package com.ironsource.mediationsdk.demandOnly;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public final class ISDemandOnlyBannerLayout extends FrameLayout {
    public View a;

    public ISDemandOnlyBannerLayout(Context context) {
        super(context);
    }
}
