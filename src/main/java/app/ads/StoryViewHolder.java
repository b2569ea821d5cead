/*
 * Holds one story list row for a RecyclerView, looking up its image and title views once when the
 * holder is built so binding can reuse them. The position field is a mutable slot set from
 * outside.
 */
package app.ads;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import midaza.truyen.ngontinh.he.R;

public final class StoryViewHolder extends RecyclerView.ViewHolder {
    /**
     * Not assigned here; it holds whatever the adapter last stored.
     */
    public int position;

    public final View itemView;

    public final ImageView profileImage;
    public final TextView nodeTitle;


    public StoryViewHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;
        this.profileImage = itemView.findViewById(R.id.profile_image);
        this.nodeTitle = itemView.findViewById(R.id.txtItemNodeStory);
    }
}
