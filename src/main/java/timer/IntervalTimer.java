/*
 * Throttles repeated events: a caller asks isDue before acting and calls update once it has acted.
 * The time is kept in preferences, so the interval spans app restarts and every timer sharing a
 * timeKey.
 */
package timer;

import android.content.Context;

import core.Clock;

/**
 * Remembers, under timeKey in the "appconfig" store, when something last happened, and tells
 * whether the interval in seconds has passed since then.
 */
public final class IntervalTimer {
    public final Context context;
    public final String prefsName = "appconfig";
    public final String timeKey;
    public final int seconds;

    public IntervalTimer(Context context, int seconds, String timeKey) {
        this.context = context;
        this.seconds = seconds;
        this.timeKey = timeKey;
    }

    /**
     * True when no time is saved yet, or at least the interval has passed since the saved time.
     */
    public final boolean isDue() {
        long saved = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getLong(timeKey, 0L);
        // With seconds 60 and a time saved 61000 ms ago, 61000 >= 60000, so it is due. The 1000L
        // widens seconds to long before multiplying, so large intervals cannot overflow int.
        return saved == 0L || Clock.now() - saved >= seconds * 1000L;
    }

    /**
     * Saves now as the last time; commit() writes synchronously.
     */
    public final void update() {
        // The caller blocks until the time is on disk, so an isDue right after sees it.
        context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit().putLong(timeKey, Clock.now()).commit();
    }
}
