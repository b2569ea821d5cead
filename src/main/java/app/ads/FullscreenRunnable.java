package app.ads;

import android.view.View;

import androidx.appcompat.app.ActionBar;
import midaza.truyen.ngontinh.he.ChapterActivity;

/**
 * Posted with a delay by the long-click toggle. Kind 0 restores the bars and clears all system UI
 * flags; other kinds hide the bars in sticky immersive mode.
 */
public final class FullscreenRunnable implements Runnable {
    public final int kind;
    public final ChapterActivity activity;

    public FullscreenRunnable(ChapterActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                ActionBar controller = activity.getSupportActionBar();
                if (controller != null) {
                    controller.show();
                }
                activity.contentView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                break;
            }
            default:
                activity.contentView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LOW_PROFILE);
                break;
        }
    }
}
