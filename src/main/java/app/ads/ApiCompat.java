/*
 * Static wrappers for framework calls added in API 30: SDK extension versions, insets animation
 * types and WindowInsets.Builder.setInsets. Each method passes its arguments to the one framework
 * call it wraps and returns that call's result.
 */
package app.ads;

import android.graphics.Insets;
import android.os.Build;
import android.os.ext.SdkExtensions;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;
import android.view.animation.DecelerateInterpolator;

public abstract class ApiCompat 
{
	public static int getExtensionVersion30() 
	{
		return SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R);
	}

	public static int getAdServicesExtensionVersion() 
	{
		// AD_SERVICES selects the ad-services extension rather than an API level.
		return SdkExtensions.getExtensionVersion(SdkExtensions.AD_SERVICES);
	}

	public static void doNothing() 
	{
		return;
	}

	public static WindowInsetsAnimation.Bounds createBounds(Insets lowerBound, Insets upperBound) 
	{
		return new WindowInsetsAnimation.Bounds(lowerBound, upperBound);
	}

	public static WindowInsetsAnimation createInsetsAnimation(int typeMask, DecelerateInterpolator interpolator, long durationMillis) 
	{
		return new WindowInsetsAnimation(typeMask, interpolator, durationMillis);
	}

	public static void setInsets(WindowInsets.Builder builder, int typeMask, Insets insets) 
	{
		builder.setInsets(typeMask, insets);
	}
}
