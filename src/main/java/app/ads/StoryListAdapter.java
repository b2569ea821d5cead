package app.ads;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ironsource.sdk.mediation.R;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import core.Signature;
import executor.RequestExecutors;
import listeners.IndexedClickListener;
import r1.e1_2;
import r1.g0_2;
import request.BaseOptions;
import request.ImageOptions;
import target.ImageTarget;
import transform.CenterCropTransform;
import transform.CenterInsideTransform;
import transform.FitCenterTransform;
import transform.ScaleStrategies;
import transform.ScaleStrategy;
import versioning.AppVersionKeys;
import versioning.UiModeKey;
import versioning.VersionKey;
import midaza.truyen.ngontinh.he.MainActivity;

/**
 * Row adapter for story titles: a() gives the row count, e() inflates a row, and d() binds the
 * title, a click listener and the launcher icon.
 */
public final class StoryListAdapter extends g0_2 {
	public final List items;
	public final MainActivity activity;
	public final int backgroundResId;

	public StoryListAdapter(MainActivity activity, Context context, ArrayList items) 
	{
		this.activity = activity;
		TypedValue tv = new TypedValue();
		// With resolveRefs set, resourceId is the final drawable id. If the theme lacks the
		// attribute it stays 0, and setBackgroundResource(0) then clears the row background.
		context.getTheme().resolveAttribute(R.attr.selectableItemBackground, tv, true);
		this.backgroundResId = tv.resourceId;
		this.items = items;
	}

	@Override
	public final int a() 
	{
		return this.items.size();
	}

	@Override
	public final void d(e1_2 viewHolder, int position) 
	{
		StoryViewHolder holder = (StoryViewHolder) viewHolder;
		// Items must be CharSequence; any other type throws ClassCastException here.
		CharSequence item = (CharSequence) this.items.get(position);
		holder.nodeTitle.setText(item);
		// Stored so the click listener can tell which row was tapped.
		holder.position = position;
		
		View.OnClickListener onClick = new IndexedClickListener(this, 2, holder);
		holder.itemView.setOnClickListener(onClick);
		
		// Loads the launcher icon into the row image, keyed by app version and UI mode.
	    BaseOptions requestOptions = new ImageOptions();
	    ImageView imageView = holder.profileImage;
	    
	    final com.bumptech.glide.j_2 requestManager = com.bumptech.glide.b_2.e(imageView.getContext());
	    Integer placeholder = midaza.truyen.ngontinh.he.R.mipmap.ic_launcher;
	    
		com.bumptech.glide.i_2 requestBuilder = new com.bumptech.glide.i_2(requestManager.a, requestManager, Drawable.class, requestManager.b);
		requestBuilder.F = placeholder;
		requestBuilder.G = true;
        
		Context ctx = requestBuilder.A;
		String data = ctx.getPackageName();
        // One version signature per package name, so all rows share one cache key instead of
        // resolving PackageInfo on every bind.
        Signature signature = (Signature) AppVersionKeys.cache.get(data);
        
        if (signature == null) 
        {
            String key = "AppVersionSignature";
            PackageInfo packageInfo = null;
            try 
            {
                packageInfo = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
            } 
            catch (PackageManager.NameNotFoundException exception) 
            {
                Log.e(key, "Cannot resolve info for" + ctx.getPackageName(), exception);
            }
            // If the package can't be resolved, a random UUID stands in for the version code. It
            // is cached below like a real one, so later binds reuse it while it stays in the
            // cache.
            VersionKey versionKey = new VersionKey(packageInfo != null ? String.valueOf(packageInfo.versionCode) : UUID.randomUUID().toString());
            signature = versionKey;
           
            // Another bind may have stored a signature first; keeping the existing one means every
            // request uses the same key.
            Signature existing = (Signature) AppVersionKeys.cache.putIfAbsent(data, versionKey);
            if (existing != null) 
            {
                signature = existing;
            }
        }

        Configuration configuration = ctx.getResources().getConfiguration();
        // 48 is Configuration.UI_MODE_NIGHT_MASK (0x30), so only the night-mode bits enter the key
        // and switching dark mode gives a different cache entry.
        final UiModeKey applicationKey = new UiModeKey(configuration.uiMode & 48, signature);
        
        com.bumptech.glide.i_2 signedBuilder = requestBuilder.r((ImageOptions) new ImageOptions().withSignature(applicationKey));
        ScaleStrategy fitCenter = ScaleStrategies.fit;
        com.bumptech.glide.i_2 finalBuilder = signedBuilder.r(requestOptions.applyScale(fitCenter, new FitCenterTransform(), true));
        
        // Binding off the main thread fails here, before any target is created.
        if (Looper.myLooper() != Looper.getMainLooper()) 
        {
            throw new IllegalArgumentException("You must call this method on the main thread");
        }
        
        BaseOptions finalOptions;
        // The ImageView's scale type picks the transform only when bit 2048 is clear in the flags
        // and transformation is allowed; otherwise the fit-center options above are used as they
        // are.
        if (!BaseOptions.isSet(finalBuilder.flags, 2048) && finalBuilder.transformationAllowed && imageView.getScaleType() != null) 
        {
            switch (imageView.getScaleType()) 
            {
                case CENTER_CROP:
                    finalOptions = finalBuilder.clone().applyTransform(ScaleStrategies.centerCrop, new CenterCropTransform());
                    break;
                case CENTER_INSIDE:
                    finalOptions = finalBuilder.clone().applyScale(ScaleStrategies.centerInside, new CenterInsideTransform(), false);
                    break;
                case FIT_CENTER:
                // FIT_START and FIT_END get the same fit-center transform as FIT_CENTER.
                case FIT_START:
                case FIT_END:
                    finalOptions = finalBuilder.clone().applyScale(fitCenter, new FitCenterTransform(), false);
                    break;
                // FIT_XY gets the same center-inside transform as CENTER_INSIDE.
                case FIT_XY:
                    finalOptions = finalBuilder.clone().applyScale(ScaleStrategies.centerInside, new CenterInsideTransform(), false);
                    break;
                default:
                    finalOptions = finalBuilder;
                    break;
            }
        } 
        else 
        {
            finalOptions = finalBuilder;
        }
        
        // The builder was created with Drawable.class, so the Drawable branch (target mode 1) is
        // the one taken here.
        Class transcodeClass = finalBuilder.C;
        ImageTarget targetRef;
        if (Bitmap.class.equals(transcodeClass)) 
        {
            targetRef = new ImageTarget(imageView, 0);
        } 
        else 
        {
            if (!Drawable.class.isAssignableFrom(transcodeClass)) 
            {
                // Only Bitmap and Drawable subclasses can be shown in an ImageView target; any
                // other class is rejected.
                throw new IllegalArgumentException(
                        "Unhandled class: " + transcodeClass + ", try .as*(Class).transcode(ResourceTranscoder)");
            }
            targetRef = new ImageTarget(imageView, 1);
        }
        
        finalBuilder.t(targetRef, finalOptions, RequestExecutors.mainThread); 

	}

	@Override
	public final e1_2 e(RecyclerView parent, int viewType) 
	{
		LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
		// attachToRoot is false because RecyclerView attaches rows itself; passing the parent
		// still supplies layout params.
		View inflatedView = layoutInflater.inflate(midaza.truyen.ngontinh.he.R.layout.items_node_story, parent, false);
		inflatedView.setBackgroundResource(this.backgroundResId);
		return new StoryViewHolder(inflatedView);
	}
}
