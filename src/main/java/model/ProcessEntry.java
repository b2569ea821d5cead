/*
 * Immutable value with every field final. ProcessEntryBuilder checks processName before creating
 * one, but this constructor checks nothing, so a direct call can pass null.
 */
package model;

/** One running process of this app: name, pid, importance and whether it is the app's main process. */
public final class ProcessEntry {
    public final String processName;
    public final int pid;
    public final int importance;
    public final boolean defaultProcess;

    public ProcessEntry(String processName, int pid, int importance, boolean defaultProcess) {
        this.processName = processName;
        this.pid = pid;
        this.importance = importance;
        this.defaultProcess = defaultProcess;
    }
}
