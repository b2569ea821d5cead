/*
 * Collects information about the app's own running processes and gates logging under the
 * "FirebaseCrashlytics" tag. getSameUidProcesses asks ActivityManager for the running processes,
 * keeps the ones that share the app's uid, and turns each into a ProcessEntry, marking the process
 * whose name matches the application's processName as the default. createEvent builds one entry by
 * hand and can zero selected fields. All three log methods pass through isLoggable before writing.
 */
package app.ads2;

import android.app.ActivityManager;
import android.content.Context;
import android.util.Log;

import checks.ParamChecks;

import collections.EmptyItems;
import collections.ListCopies;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import model.ProcessEntry;

import support.ProcessEntryBuilder;

public final class CrashlyticsLogHelper {
    public static final CrashlyticsLogHelper instance = new CrashlyticsLogHelper();

    public CrashlyticsLogHelper() {
    }

    /**
     * Bit 2 of mask zeroes the pid and bit 4 zeroes the importance, so a mask of 6 clears both and
     * a mask of 0 keeps both; defaultProcess is always false here.
     */
    public static ProcessEntry createEvent(String processName, int pid, int importance, int mask) {
        if ((mask & 2) != 0) {
            pid = 0;
        }

        if ((mask & 4) != 0) {
            importance = 0;
        }

        ProcessEntryBuilder builder = new ProcessEntryBuilder(12);
        builder.processName = processName;
        builder.pid = pid;
        builder.importance = importance;
        builder.defaultProcess = false;
        return builder.build();
    }

    public static ArrayList getSameUidProcesses(Context context) {
        ParamChecks.requireNotNull(context, "context");
        int uid = context.getApplicationInfo().uid;
        String mainProcessName = context.getApplicationInfo().processName;
        Object activityService = context.getSystemService(Context.ACTIVITY_SERVICE);
        // If the service is missing or is not an ActivityManager, the reference becomes null, and
        // the method returns an empty list.
        ActivityManager activityManager = (ActivityManager)(activityService instanceof ActivityManager ? activityService : null);

        List runningProcesses = null;
        if (activityManager != null) {
            runningProcesses = activityManager.getRunningAppProcesses();
        }

        // getRunningAppProcesses may return null; an empty collection takes its place, so both
        // loops run zero times.
        if (runningProcesses == null) {
            runningProcesses = EmptyItems.INSTANCE;
        }

        Iterable allProcesses = ListCopies.copyToList(runningProcesses);
        Collection destination = new ArrayList();
        Iterator filterIterator = allProcesses.iterator();

        while(filterIterator.hasNext()) {
            Object element = filterIterator.next();
            ActivityManager.RunningAppProcessInfo info = ((ActivityManager.RunningAppProcessInfo)element);
            // Only processes running under the same uid as this application are kept.
            if (info.uid == uid) {
                destination.add(element);
            }
        }

        Iterable sameUidProcesses = destination;
        // The output list is pre-sized from the filtered collection, since exactly one entry is
        // produced for each kept process.
        destination = new ArrayList(collections.SizeHints.estimateSize(sameUidProcesses));
        Iterator mapIterator = sameUidProcesses.iterator();

        while(mapIterator.hasNext()) {
            Object next = mapIterator.next();
            ActivityManager.RunningAppProcessInfo item = (ActivityManager.RunningAppProcessInfo) next;
            ProcessEntryBuilder builder = new ProcessEntryBuilder(12);
            String proc = item.processName;
            // A process with no name throws and aborts the whole call, so no partial list is ever
            // returned.
            if (proc == null) {
                throw new NullPointerException("Null processName");
            } else {
                builder.processName = proc;
                builder.pid = item.pid;
                builder.importance = item.importance;
                // Exactly the process named like the application's main process is flagged as the
                // default.
                builder.defaultProcess = ParamChecks.isEqual(item.processName, mainProcessName);
                destination.add(builder.build());
            }
        }

        return (ArrayList)destination;
    }

    public boolean isLoggable(int logLevel) {
        // INFO and above are always logged; lower levels depend on the tag's configured log level.
        return Log.INFO <= logLevel || Log.isLoggable("FirebaseCrashlytics", logLevel);
    }

    public void logDebug(String message) {
        // Log.DEBUG and Log.VERBOSE are below Log.INFO, so these messages appear only when the tag
        // is enabled at that level.
        if (this.isLoggable(Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", message, null);
        }

    }

    public void logVerbose(String message) {
        if (this.isLoggable(Log.VERBOSE)) {
            Log.v("FirebaseCrashlytics", message, null);
        }

    }

    public void logWarning(String message, Exception exception) {
        // Log.WARN is 5, which is at least Log.INFO at 4, so warnings pass isLoggable regardless
        // of the tag setting.
        if (this.isLoggable(Log.WARN)) {
            Log.w("FirebaseCrashlytics", message, exception);
        }

    }

}
