package app.ads;

import androidx.appcompat.app.ActionBar;
import midaza.truyen.ngontinh.he.ChapterActivity;

/**
 * Posted with a delay by the long-click toggle. Kind 0 restores the bars and clears all system UI
 * flags; other kinds apply the fixed flag value.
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
                activity.contentView.setSystemUiVisibility(0);
                break;
            }
            default:
                activity.contentView.setSystemUiVisibility(4871);
                break;
        }
    }
}
