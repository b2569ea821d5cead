/*
 * Contract for a component that tracks native crash sessions. It looks up data by session id,
 * reports whether a session is active, and opens one with id, timestamp, start seconds and info.
 */
package app.ads2;

import com.google.android.gms.internal.ads.lp1;

import model.SessionInfo;

/** Native (NDK) crash session handling. */
public interface NativeSessionComponent {
    lp1 forSession(String sessionId);

    boolean isSessionActive();

    boolean hasSessionFor(String sessionId);

    void openSession(String sessionId, String generationTimestamp, long startedAtSeconds, SessionInfo info);
}
