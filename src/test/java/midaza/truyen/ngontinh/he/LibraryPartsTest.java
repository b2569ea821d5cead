/*
 * Checks helper classes from the app.types, app.ads, app.ads2, app.banner and metrics packages by
 * calling them directly under Robolectric. The tests cover the value types' equality and text, a
 * synchronized lazy holder, process listing and log-level filtering for crash logs, a deferrer
 * that queues a native session call until its component is provided, ad event logging, banner
 * re-parenting, and helpers that build Android 30 insets objects. Each test builds its own
 * objects; log lines are read back from Robolectric's log buffer by tag.
 */
package midaza.truyen.ngontinh.he;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.Application;
import android.content.Context;
import android.graphics.Insets;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowInsets;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import app.ads.ApiCompat;
import app.ads2.ChapterAdController;
import app.ads2.CrashlyticsLogHelper;
import app.ads2.NativeSessionComponent;
import app.ads2.NativeSessionDeferrer;
import app.banner.BannerLayoutAttacher;
import app.types.Failure;
import app.types.Pair;
import app.types.Result;
import app.types.SynchronizedLazyImpl;
import app.types.UninitializedMessageException;
import app.types.Version;

import com.google.android.gms.internal.ads.lp1;
import com.google.android.gms.internal.measurement.e1_2;
import com.google.android.gms.tasks.Task;
import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyBannerLayout;

import component.PendingSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import metrics.EventLoggerImpl;

import model.ProcessEntry;
import model.SessionInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LibraryPartsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void valueTypes() {
        IllegalStateException e = new IllegalStateException("boom");
        // exceptionOrNull returns the throwable held by a Failure and null for any other value,
        // such as a plain string.
        assertSame(e, Result.exceptionOrNull(new Failure(e)));
        assertNull(Result.exceptionOrNull("page"));
        // Results compare by their wrapped value, so two Failures around the same exception are
        // equal.
        assertEquals(new Result(new Failure(e)), new Result(new Failure(e)));
        assertNotEquals(new Result("a"), new Result("b"));
        assertEquals("Failure(" + e + ")", new Result(new Failure(e)).toString());
        assertEquals("Success(null)", new Result(null).toString());
        Pair<String, Integer> pair = new Pair<>("a", 1);
        assertEquals(new Pair<>("a", 1), pair);
        assertEquals(new Pair<>("a", 1).hashCode(), pair.hashCode());
        // Pair is ordered: swapping the two components gives a different pair.
        assertNotEquals(new Pair<>(1, "a"), pair);
        assertEquals("(a, 1)", pair.toString());
        assertEquals("1.8.22", Version.current.toString());
        // versionCode packs major, minor and patch into bytes: 1<<16 | 8<<8 | 22 = 65536 + 2048 +
        // 22 = 67606.
        assertEquals((1 << 16) | (8 << 8) | 22, Version.current.versionCode);
        assertEquals(0, Version.current.compareTo(new Version()));
        assertEquals(new Version(), Version.current);
        // The int argument picks a fixed message: 1, 2 and 0 each give their own text.
        assertEquals("Player release timed out.", new UninitializedMessageException(1).getMessage());
        assertEquals("Setting foreground mode timed out.", new UninitializedMessageException(2).getMessage());
        assertEquals("Detaching surface timed out.", new UninitializedMessageException(0).getMessage());
        assertTrue(new UninitializedMessageException().getMessage().startsWith("Message was missing required fields."));
        // The two-int constructor leaves the message null.
        assertNull(new UninitializedMessageException(1, 2).getMessage());
    }

    @Test
    public void lazyInitialisesOnceAndRetriesAfterAThrow() {
        // A one-element array lets the lambda count its runs.
        int[] runs = {0};
        SynchronizedLazyImpl lazy = new SynchronizedLazyImpl(() -> {
            // The first run throws and the second returns "chapter", so the test can tell a retry
            // from a cached result.
            if (++runs[0] == 1) throw new IllegalStateException("not yet");
            return "chapter";
        });
        assertEquals("Lazy value not initialized yet.", lazy.toString());
        try {
            lazy.getValue();
            fail();
        } catch (IllegalStateException expected) {
        }
        // A throwing initialiser caches nothing; toString still shows the placeholder and the next
        // getValue runs the initialiser again.
        assertEquals("Lazy value not initialized yet.", lazy.toString());
        assertEquals("chapter", lazy.getValue());
        assertEquals("chapter", lazy.getValue());
        assertEquals("chapter", lazy.toString());
        // Two runs in all: the failed one and the one whose result the third getValue and toString
        // reuse.
        assertEquals(2, runs[0]);
    }

    @Test
    public void crashlyticsProcessesEventsAndLogLevels() {
        int uid = app.getApplicationInfo().uid;
        // Three processes: the app's default one, one under another uid, and a second process of
        // the app with the ":remote" suffix.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Arrays.asList(
                process(app.getApplicationInfo().processName, uid, 11), process("other.app", uid + 1, 12), process(app.getPackageName() + ":remote", uid, 13)));
        // getSameUidProcesses keeps only the two with the app's uid, in listed order, and marks
        // the one named as the app's process as default.
        List<ProcessEntry> own = CrashlyticsLogHelper.getSameUidProcesses(app);
        assertEquals(2, own.size());
        assertTrue(own.get(0).defaultProcess);
        assertEquals(11, own.get(0).pid);
        assertEquals(100, own.get(0).importance);
        assertFalse(own.get(1).defaultProcess);
        assertEquals(13, own.get(1).pid);
        // With last argument 2, pid becomes 0 and importance keeps 100; with 4, pid keeps 7 and
        // importance becomes 0.
        ProcessEntry event = CrashlyticsLogHelper.createEvent("p", 7, 100, 2);
        assertEquals(0, event.pid);
        assertEquals(100, event.importance);
        event = CrashlyticsLogHelper.createEvent("p", 7, 100, 4);
        assertEquals(7, event.pid);
        assertEquals(0, event.importance);
        assertFalse(event.defaultProcess);

        // At WARN the debug and verbose lines are dropped and only "w1" is logged; at VERBOSE both
        // "d2" and "v2" come through.
        ShadowLog.setLoggable("FirebaseCrashlytics", Log.WARN);
        CrashlyticsLogHelper.instance.logDebug("d1");
        CrashlyticsLogHelper.instance.logVerbose("v1");
        CrashlyticsLogHelper.instance.logWarning("w1", null);
        ShadowLog.setLoggable("FirebaseCrashlytics", Log.VERBOSE);
        CrashlyticsLogHelper.instance.logDebug("d2");
        CrashlyticsLogHelper.instance.logVerbose("v2");
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseCrashlytics")) lines.add(item.msg);
        assertEquals(Arrays.asList("w1", "d2", "v2"), lines);
    }

    /**
     * Builds a process entry with the given uid and importance 100, which getSameUidProcesses
     * passes on unchanged.
     */
    private static RunningAppProcessInfo process(String name, int uid, int pid) {
        RunningAppProcessInfo info = new RunningAppProcessInfo(name, pid, null);
        info.uid = uid;
        info.importance = 100;
        return info;
    }

    @Test
    public void nativeSessionWaitsForItsComponent() {
        ShadowLog.setLoggable("FirebaseCrashlytics", Log.VERBOSE);
        PendingSource source = new PendingSource();
        PendingSource innerSource = new PendingSource();
        NativeSessionDeferrer deferrer = new NativeSessionDeferrer(source);
        NativeSessionDeferrer component = new NativeSessionDeferrer(innerSource);
        SessionInfo info = new SessionInfo();
        // Until the source provides a component, queries answer with NO_OP_SESSION and false, and
        // openSession is only logged.
        assertSame(NativeSessionDeferrer.NO_OP_SESSION, deferrer.forSession("s1"));
        assertFalse(deferrer.isSessionActive());
        assertFalse(deferrer.hasSessionFor("s1"));
        deferrer.openSession("s1", "ts", 5L, info);
        assertEquals(1, ShadowLog.getLogsForTag("FirebaseCrashlytics").size());

        // Providing a component sets the delegate and replays the pending open onto it; that
        // component is itself still waiting, so it logs the deferral and its queries stay no-op.
        source.provide(component);
        assertSame(component, deferrer.delegate.get());
        assertEquals(2, ShadowLog.getLogsForTag("FirebaseCrashlytics").size());
        assertEquals("Deferring native open session: s1", ShadowLog.getLogsForTag("FirebaseCrashlytics").get(1).msg);
        assertSame(NativeSessionDeferrer.NO_OP_SESSION, deferrer.forSession("s1"));
        assertFalse(deferrer.hasSessionFor("s1"));
        List<Object> opened = new ArrayList<>();
        lp1 session = new lp1();
        NativeSessionComponent nativeComponent = new NativeSessionComponent() {
            public lp1 forSession(String id) { return session; }
            public boolean isSessionActive() { return true; }
            public boolean hasSessionFor(String id) { return true; }
            public void openSession(String id, String ts, long at, SessionInfo i) { opened.addAll(Arrays.asList(id, ts, at, i)); }
        };
        innerSource.provide(nativeComponent);
        // Once the inner source provides the native component, the queued call reaches it through
        // both deferrers with its original arguments.
        assertEquals(Arrays.asList("s1", "ts", 5L, info), opened);

        // The native component itself as the delegate answers every query.
        PendingSource nativeSource = new PendingSource();
        // With the native component provided straight away, every query goes to it.
        NativeSessionDeferrer direct = new NativeSessionDeferrer(nativeSource);
        nativeSource.provide(nativeComponent);
        assertSame(session, direct.forSession("s2"));
        assertTrue(direct.isSessionActive());
        assertTrue(direct.hasSessionFor("s2"));
    }

    @Test
    public void chapterAdControllerLogsEventsAndContinues() {
        Bundle params = new Bundle();
        params.putString("ad", "banner");
        // logAdEvent logs the bundle under the FirebaseAnalytics tag with origin "clx" and name
        // "_ae".
        new ChapterAdController(new EventLoggerImpl(new e1_2())).logAdEvent(params);
        assertEquals("Logging event: origin=clx, name=_ae, params=" + params, ShadowLog.getLogsForTag("FirebaseAnalytics").get(0).msg);
        // then returns a task that is already complete with the result true, so the chain
        // continues.
        Task task = new ChapterAdController().then(null);
        assertTrue(task.isComplete());
        assertEquals(true, task.getResult());
    }

    @Test
    public void bannerMovesIntoTheLayoutAndApi30Objects() {
        ISDemandOnlyBannerLayout layout = new ISDemandOnlyBannerLayout(app);
        // The layout starts with a child of its own, which the attacher must remove.
        layout.addView(new View(app));
        FrameLayout oldParent = new FrameLayout(app);
        View banner = new View(app);
        oldParent.addView(banner);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(320, 50);
        // Running the attacher detaches the banner from its old parent, leaves it as the layout's
        // only child with the given params, and stores it in the field a.
        new BannerLayoutAttacher(layout, banner, params).run();
        assertEquals(0, oldParent.getChildCount());
        assertEquals(1, layout.getChildCount());
        assertSame(banner, layout.getChildAt(0));
        assertSame(params, banner.getLayoutParams());
        assertSame(banner, layout.a);

        Insets low = Insets.of(1, 2, 3, 4), high = Insets.of(5, 6, 7, 8);
        // createBounds keeps the second Insets as the upper bound.
        assertEquals(high, ApiCompat.createBounds(low, high).getUpperBound());
        assertEquals(250, ApiCompat.createInsetsAnimation(WindowInsets.Type.ime(), new DecelerateInterpolator(), 250).getDurationMillis());
        WindowInsets.Builder builder = new WindowInsets.Builder();
        // setInsets writes into the builder, so the built WindowInsets reports the same system bar
        // insets.
        ApiCompat.setInsets(builder, WindowInsets.Type.systemBars(), low);
        assertEquals(low, builder.build().getInsets(WindowInsets.Type.systemBars()));
        assertTrue(ApiCompat.getExtensionVersion30() >= 0);
    }
}
