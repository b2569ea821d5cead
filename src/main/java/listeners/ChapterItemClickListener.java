/*
 * Routes a chapter-list tap on the story screen either straight to openChapter or through an
 * interstitial. In the second case the tapped position is parked in pendingChapterIndex for the ad
 * callbacks to open later.
 */
package listeners;

import android.view.View;
import android.widget.AdapterView;

import midaza.truyen.ngontinh.he.StoryActivity;

/**
 * A tap on a chapter title opens it, after the interstitial when the interval has passed and an ad
 * is loaded, as the "doctiepS" menu item does.
 */
public final class ChapterItemClickListener implements AdapterView.OnItemClickListener {
    public final StoryActivity activity;
    public final int kind;

    public ChapterItemClickListener(StoryActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (activity.intervalTimer.isDue() && activity.loadedInterstitialType > 0) {
            // Set before showing, because the close and show-failure callbacks read it to open the
            // chapter.
            activity.pendingChapterIndex = position;
            activity.showInterstitial(activity.loadedInterstitialType);
        } else {
            activity.openChapter(position);
        }
    }
}
