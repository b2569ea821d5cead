/*
 * Callback for the end of the app-open ad flow. It uses the activity held by the timer to start
 * MainActivity and then finishes that activity, so back does not return to it.
 */
package app.callbacks;

import android.content.Intent;

import app.ads.ActivityTimer;
import app.ads.AdDismissCallback;
import midaza.truyen.ngontinh.he.MainActivity;

/**
 * Ends the splash once the app-open ad flow is over: opens MainActivity and closes the splash.
 */
public final class AdCallback implements AdDismissCallback {
    public final ActivityTimer timer;

    public AdCallback(ActivityTimer timer) {
        this.timer = timer;
    }

    @Override
    public final void onAdFinished() {
        timer.owner.startActivity(new Intent(timer.owner, MainActivity.class));
        timer.owner.finish();
    }
}
