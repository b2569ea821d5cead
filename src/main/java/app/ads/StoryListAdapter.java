/*
 * Shows story titles as RecyclerView rows. Each row's click goes to an IndexedClickListener built
 * from the adapter, code 2 and the row's holder. Every row uses the theme's selectable background,
 * which is resolved once in the constructor.
 */
package app.ads;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.R;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import listeners.IndexedClickListener;
import midaza.truyen.ngontinh.he.MainActivity;

/**
 * Row adapter for story titles: getItemCount() gives the row count, onCreateViewHolder() inflates a
 * row, and onBindViewHolder() binds the title, a click listener and the launcher icon.
 */
public final class StoryListAdapter extends RecyclerView.Adapter {
	/**
	 * Holds CharSequence titles. The caller's list is kept as it is, not copied, so the caller's
	 * later changes appear once the adapter is notified.
	 */
	public final List items;
	public final MainActivity activity;
	public final int backgroundResId;

	public StoryListAdapter(MainActivity activity, Context context, ArrayList items) 
	{
		this.activity = activity;
		TypedValue tv = new TypedValue();
		// With resolveRefs set to true, tv.resourceId holds the drawable's id, which is reused for
		// every inflated row.
		context.getTheme().resolveAttribute(R.attr.selectableItemBackground, tv, true);
		this.backgroundResId = tv.resourceId;
		this.items = items;
	}

	@Override
	public final int getItemCount() 
	{
		return this.items.size();
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) 
	{
		StoryViewHolder holder = (StoryViewHolder) viewHolder;
		CharSequence item = (CharSequence) this.items.get(position);
		holder.nodeTitle.setText(item);
		// A recycled holder gets the current position and a new listener on every bind, replacing
		// what it held before.
		holder.position = position;
		
		View.OnClickListener onClick = new IndexedClickListener(this, 2, holder);
		holder.itemView.setOnClickListener(onClick);
		
		// Loads the launcher icon into the row image, keyed by app version and UI mode.
	    ImageView imageView = holder.profileImage;
	    // The same mipmap id is loaded for every row; as an Integer, Glide treats it as a resource
	    // id.
	    Integer placeholder = midaza.truyen.ngontinh.he.R.mipmap.ic_launcher;
	    Glide.with(imageView.getContext()).load(placeholder).fitCenter().into(imageView);

	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) 
	{
		LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
		// With attachToRoot false, RecyclerView attaches the row itself, and the parent only
		// supplies layout params.
		View inflatedView = layoutInflater.inflate(midaza.truyen.ngontinh.he.R.layout.items_node_story, parent, false);
		inflatedView.setBackgroundResource(this.backgroundResId);
		return new StoryViewHolder(inflatedView);
	}
}
