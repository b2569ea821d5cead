/*
 * Handles the buttons of the exit screen, with kind choosing the action. Kind 0 closes every
 * activity in the task and then ends the process. Kind 1 logs a Firebase event and opens the
 * more-apps link, and any other kind opens the rating link. Both link paths try the primary URI
 * first, fall back to its http form when no app can handle it, and then finish the exit screen.
 */
package app.ads;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

import midaza.truyen.ngontinh.he.ExitActivity;
import midaza.truyen.ngontinh.he.R;

public final class ExitClickListener implements View.OnClickListener {
    public final int kind;
    public final ExitActivity activity;

    public ExitClickListener(ExitActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                // finishAffinity closes the task's activities before System.exit stops the
                // process, so nothing is left on the back stack.
                activity.finishAffinity();
                System.exit(0);
                return;
            case 1: {
                Uri uri = Uri.parse(activity.moreAppUri);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                Bundle bundleState = new Bundle();
                // The bundle records which more-apps URI was opened.
                bundleState.putString("URI_MORE_APP", activity.moreAppUri);
                FirebaseAnalytics analytics = activity.analytics;
                // The event name is the string resource firebase_root followed by
                // "_event_imageButtonMoreApp".
                String eventName = activity.getString(R.string.firebase_root) + "_event_imageButtonMoreApp";
                analytics.logEvent(eventName, bundleState);
                try {
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e1) {
                    Uri fallbackUri = Uri.parse(activity.moreAppHttpUri);
                    Intent fallbackIntent = new Intent(Intent.ACTION_VIEW, fallbackUri);
                    activity.startActivity(fallbackIntent);
                }
                activity.finish();
                return;
            }
            default: {
                Uri uri = Uri.parse(activity.rateAppUri);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e1) {
                    Uri fallbackUri = Uri.parse(activity.rateAppHttpUri);
                    Intent fallbackIntent = new Intent(Intent.ACTION_VIEW, fallbackUri);
                    activity.startActivity(fallbackIntent);
                }
                activity.finish();
            }
        }
    }
}
