/*
 * Handler queued on a PendingSource. It remembers a session's id, generation timestamp, start
 * seconds and info, and calls openSession with them once the component is provided. source.get()
 * must return a NativeSessionComponent, or the cast throws ClassCastException.
 */
package tasks;

import app.ads2.NativeSessionComponent;

import component.PendingSource;

import model.SessionInfo;

import provider.LazySource;

/** Opens a session on the native component once it is ready. */
public final class OpenSessionCallback implements PendingSource.Handler {
    public final String sessionId;
    public final String generationTimestamp;
    public final long startedAtSeconds;
    public final SessionInfo info;

    /** kind tells merged callback classes apart; 3 is the only one used, so it is not kept. */
    public OpenSessionCallback(String sessionId, String generationTimestamp, long startedAtSeconds,
            SessionInfo info, int kind) {
        this.sessionId = sessionId;
        this.generationTimestamp = generationTimestamp;
        this.startedAtSeconds = startedAtSeconds;
        this.info = info;
    }

    /**
     * Runs at once when the component is already there, otherwise during provide; either way the
     * value is non-null.
     */
    @Override
    public void handle(LazySource source) {
        ((NativeSessionComponent) source.get()).openSession(sessionId, generationTimestamp, startedAtSeconds, info);
    }
}
