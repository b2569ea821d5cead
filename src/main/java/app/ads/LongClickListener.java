/*
 * Toggles the chapter screen between showing its bars and fullscreen on a long press. Each press
 * flips barsVisible, hides the action bar at once or sets interim flags, cancels the pending
 * opposite FullscreenRunnable, and posts the matching one on the activity's handler 300 ms later
 * to apply the final flags.
 */
package app.ads;

import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import midaza.truyen.ngontinh.he.ChapterActivity;

public final class LongClickListener implements View.OnLongClickListener {
    public final ChapterActivity activity;

    public LongClickListener(ChapterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onLongClick(View view) {
        ChapterActivity act = activity;
        Handler handler = act.handler;
        FullscreenRunnable hideBars = act.hideBarsRunnable;
        FullscreenRunnable showBars = act.showBarsRunnable;

        if (act.barsVisible) {
            ActionBar controller = act.getSupportActionBar();
            if (controller != null) {
                controller.hide();
            }
            act.barsVisible = false;
            // Removing the pending show runnable keeps a quick second toggle from reapplying a
            // stale state after the delay.
            handler.removeCallbacks(showBars);
            handler.postDelayed(hideBars, 300L);
        } else {
            View rootView = act.contentView;
            // These interim flags stay until showBarsRunnable clears the flags and shows the
            // action bar.
            rootView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
            act.barsVisible = true;
            handler.removeCallbacks(hideBars);
            handler.postDelayed(showBars, 300L);
        }
        // Returning false leaves the long click unconsumed, so the view's other long-click
        // handling can still run.
        return false;
    }
}
