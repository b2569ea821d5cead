/*
 * Handles taps on the main screen's navigation drawer by menu id. It can reopen the story whose
 * title was saved as last read, open the more-apps page in another app or a browser, or show
 * AboutActivity. Whatever was tapped, the drawer closes and the tap counts as handled, because the
 * method returns true.
 */
package listener;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;

import androidx.core.view.GravityCompat;

import com.google.android.material.navigation.NavigationView;

import listeners.IndexedClickListener;
import midaza.truyen.ngontinh.he.AboutActivity;
import midaza.truyen.ngontinh.he.MainActivity;
import midaza.truyen.ngontinh.he.R;
import model.StoryItem;

/**
 * Drawer items of the main screen: the last story read, more apps and about.
 */
public final class DrawerItemListener implements NavigationView.OnNavigationItemSelectedListener {
    public final MainActivity activity;

    public DrawerItemListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.nav_last_story) {
            // Refreshes lastStoryTitle before the loop below compares against it.
            activity.restoreLastRead();
            // The first story is opened when the saved title matches none.
            StoryItem lastStory = activity.storyItems[0];
            // Every item is checked with no early exit, so with duplicate titles the last match
            // wins. storyItems must hold at least one item, or index 0 throws.
            for (StoryItem storyItem : activity.storyItems) {
                if (storyItem.title.equals(activity.lastStoryTitle)) {
                    lastStory = storyItem;
                }
            }
            IndexedClickListener.openStory(activity, lastStory);
        } else if (id == R.id.nav_more_app) {
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(MainActivity.moreAppUri)));
            } catch (ActivityNotFoundException e) {
                // When no installed app can handle the first URI, moreAppHttpUri is tried instead.
                // If that fails too, the exception propagates.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(MainActivity.moreAppHttpUri)));
            }
        } else if (id == R.id.nav_about) {
            activity.startActivity(new Intent(activity.getApplicationContext(), AboutActivity.class));
        }
        // Runs for every id, including ones none of the branches match.
        activity.drawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }
}
