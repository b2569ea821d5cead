/*
 * Opens StoryActivity for a story of the main list, either from a row tap through the holder's
 * position or from other callers through the static openStory. All of the story's fields travel as
 * one Bundle under the single extra "storyPackage".
 */
package listeners;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.ads.StoryListAdapter;
import app.ads.StoryViewHolder;
import midaza.truyen.ngontinh.he.MainActivity;
import midaza.truyen.ngontinh.he.StoryActivity;
import model.StoryItem;

/**
 * A tap on a story row opens that story; the row position is an index into storyItems.
 */
public final class IndexedClickListener implements View.OnClickListener {
    public final StoryListAdapter adapter;
    public final int kind;
    public final StoryViewHolder holder;

    public IndexedClickListener(StoryListAdapter adapter, int kind, StoryViewHolder holder) {
        this.adapter = adapter;
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        MainActivity activity = adapter.activity;
        // holder.position must lie within storyItems; a position outside it throws
        // ArrayIndexOutOfBoundsException.
        openStory(activity, activity.storyItems[holder.position]);
    }

    /**
     * Starts StoryActivity with the story's "storyPackage" bundle.
     */
    public static void openStory(MainActivity activity, StoryItem item) {
        // Each StoryItem field gets its own key, so the whole story survives the activity switch
        // without the StoryItem itself.
        Bundle bundle = new Bundle();
        bundle.putInt("bundle_main_to_story_storyid", item.id);
        bundle.putString("bundle_main_to_story_storydb", item.database);
        bundle.putString("bundle_main_to_story_storytitle", item.title);
        bundle.putInt("bundle_main_to_story_fileid", item.fileId);
        bundle.putInt("bundle_main_to_story_storyid_indb", item.storyIdInDb);
        // The intent is stored on the activity's public intent field as well as started, so it
        // stays readable there afterwards.
        activity.intent = new Intent(activity.getApplicationContext(), StoryActivity.class);
        activity.intent.putExtra("storyPackage", bundle);
        activity.startActivity(activity.intent);
    }
}
