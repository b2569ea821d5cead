/*
 * Moves a prepared banner view into an IronSource demand-only banner layout when run. It first
 * clears the layout, then detaches the view from whatever parent it has, stores it in the layout's
 * a field, and adds it as the first child with the given layout parameters. The removals must come
 * before addView, which rejects a view that still has a parent.
 */
package app.banner;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyBannerLayout;

public final class BannerLayoutAttacher implements Runnable {
    public final View bannerView;
    public final FrameLayout.LayoutParams layoutParams;
    public final ISDemandOnlyBannerLayout bannerLayout;
   public BannerLayoutAttacher(ISDemandOnlyBannerLayout bannerLayout, View view, FrameLayout.LayoutParams layoutParams){
        this.bannerLayout =bannerLayout;
        bannerView =view;
        this.layoutParams = layoutParams;
    }

    @Override
    public void run() {
        // remove previous banner, if exists
        bannerLayout.removeAllViews();

        // remove banner from parent, if needed
        ViewParent parent = bannerView.getParent();
        // Android's addView throws an IllegalStateException for a child that is already attached,
        // so an earlier parent must release the view first.
        if (parent != null && parent instanceof ViewGroup) {
            ((ViewGroup)parent).removeView(bannerView);
        }
        bannerLayout.a = bannerView;
        // add the banner view with layout params
        bannerLayout.addView(bannerView, 0, layoutParams);
    }
}
