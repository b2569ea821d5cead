/*
 * Holds a value that arrives once and queues handlers until it does. whenReady either runs a
 * handler at once or stores it. provide sets the value, takes the queue and runs it outside the
 * lock, so other threads are not held up by slow handlers. A second provide throws
 * IllegalStateException, and a null value is refused.
 */
package component;

import checks.ParamChecks;

import java.util.ArrayList;
import java.util.List;

import provider.LazySource;

/** A source whose value comes later; handlers wait for it. */
public final class PendingSource implements LazySource {
    public interface Handler {
        void handle(LazySource source);
    }

    private Object value;
    /**
     * Holds handlers that arrived before the value, kept in arrival order; it becomes null once
     * provide has taken it.
     */
    private List<Handler> waiting = new ArrayList<>();

    /** The value, or null while it has not been provided. */
    @Override
    public synchronized Object get() {
        return value;
    }

    /** Runs the handler now when the value is there, else when provide is called. */
    public void whenReady(Handler handler) {
        synchronized (this) {
            if (value == null) {
                waiting.add(handler);
                return;
            }
        }
        // Runs after leaving the lock. The value never changes once set, so the handler still sees
        // it.
        handler.handle(this);
    }

    /** Sets the value once and runs the waiting handlers in the order they came. */
    public void provide(Object value) {
        ParamChecks.requireNotNull(value, "value");
        List<Handler> ready;
        synchronized (this) {
            if (this.value != null) {
                throw new IllegalStateException("Value already provided");
            }
            this.value = value;
            ready = waiting;
            // Nulling the field means a later whenReady finds the value set and runs its handler
            // at once, instead of adding to a list nobody reads.
            waiting = null;
        }
        for (Handler handler : ready) {
            handler.handle(this);
        }
    }
}
