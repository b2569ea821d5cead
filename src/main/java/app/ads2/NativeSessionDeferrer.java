/*
 * Until the delegate reference is filled in, it answers session queries itself: forSession returns
 * a shared no-op session, and both checks return false. The constructor registers a
 * ComponentCallback on the lazy native component's readiness. openSession does not call the
 * delegate directly; it queues an OpenSessionCallback that runs when that component becomes ready.
 */
package app.ads2;

import android.util.Log;

import com.google.android.gms.internal.ads.lp1;

import component.PendingSource;

import java.util.concurrent.atomic.AtomicReference;

import model.SessionInfo;

import provider.LazySource;

import support.ComponentCallback;

import tasks.OpenSessionCallback;

import text.StringConcat;

/** A {@link NativeSessionComponent} that defers to a delegate, if available. */
public final class NativeSessionDeferrer implements NativeSessionComponent {

  /**
   * The delegate is read with get on every call, so a value stored later from any thread is seen
   * by the next query.
   */
  public final AtomicReference delegate = new AtomicReference<>(null);

  public final LazySource nativeComponent;
  /**
   * One shared instance is handed out for every session requested before a delegate exists.
   */
  public static final lp1 NO_OP_SESSION = new lp1();

  public NativeSessionDeferrer(LazySource nativeComponent) {
    this.nativeComponent = nativeComponent;
    ComponentCallback listener = new ComponentCallback(11,this);
    ((PendingSource) nativeComponent).whenReady(listener);
  }

  @Override
  public lp1 forSession(String sessionId) {
    NativeSessionComponent currentDelegate = (NativeSessionComponent) delegate.get();
    return currentDelegate == null
        ? NO_OP_SESSION
        : currentDelegate.forSession(sessionId);
  }

  @Override
  public boolean isSessionActive() {
    NativeSessionComponent currentDelegate = (NativeSessionComponent) delegate.get();
    return currentDelegate != null && currentDelegate.isSessionActive();
  }

  @Override
  public boolean hasSessionFor(String sessionId) {
    NativeSessionComponent currentDelegate = (NativeSessionComponent) delegate.get();
    return currentDelegate != null
        && currentDelegate.hasSessionFor(sessionId);
  }

  @Override
  public void openSession(
      String sessionId, String generationTimestamp, long startedAtSeconds, SessionInfo logDataProvider) {
    // The message is logged only when the tag allows VERBOSE, which adds a line for each deferred
    // open.
    String message = StringConcat.concat("Deferring native open session: ", sessionId);
    if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
      Log.v("FirebaseCrashlytics", message, null);
    }

    // The session arguments are captured into the callback so the open can happen later, once the
    // native component is ready.
    OpenSessionCallback deferHandler = new OpenSessionCallback(
            sessionId, generationTimestamp, startedAtSeconds, logDataProvider,3);
    ((PendingSource) nativeComponent).whenReady(deferHandler);
  }
}
