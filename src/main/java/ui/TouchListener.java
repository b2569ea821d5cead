/*
 * Touch handler for the About screen. It consumes every event and finishes the activity only when
 * the finger lifts, so the screen closes on release, not on press.
 */
package ui;

import android.view.MotionEvent;
import android.view.View;

import midaza.truyen.ngontinh.he.AboutActivity;

/**
 * A tap anywhere on the About layout closes the screen.
 */
public final class TouchListener implements View.OnTouchListener {
    public final int kind;
    public final AboutActivity activity;

    public TouchListener(int kind, AboutActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            activity.finish();
        }
        // Returning true for every action is what delivers the later ACTION_UP to this listener.
        return true;
    }
}
