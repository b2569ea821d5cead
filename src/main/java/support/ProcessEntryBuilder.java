/*
 * Mutable builder for ProcessEntry: callers set the public fields, then call build. build throws
 * IllegalStateException when processName was never set; pid, importance and defaultProcess default
 * to 0 and false.
 */
package support;

import model.ProcessEntry;

public final class ProcessEntryBuilder {
    public String processName;
    public int pid;
    public int importance;
    public boolean defaultProcess;

    /** kind tells merged builder classes apart; 12 (a process entry) is the only one here, so it is not kept. */
    public ProcessEntryBuilder(int kind) {
    }

    public ProcessEntry build() {
        if (processName == null) {
            throw new IllegalStateException("Missing required properties: processName");
        }
        return new ProcessEntry(processName, pid, importance, defaultProcess);
    }
}
