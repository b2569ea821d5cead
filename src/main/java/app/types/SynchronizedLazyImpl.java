/*
 * Computes a value on the first getValue call and returns the same value afterwards, using
 * double-checked locking on the instance itself. The volatile _value lets calls after
 * initialization skip the lock, and a shared sentinel marks the not-yet-computed state. Once the
 * value is stored, the initializer is dropped.
 */
package app.types;

import java.io.Serializable;

import kotlin.jvm.functions.Function0;

public final class SynchronizedLazyImpl implements Lazy, Serializable {
    public Function0 initializer;
    public volatile Object _value;
    public final Object lock;

    public SynchronizedLazyImpl(Function0 initializer) {
        this.initializer = initializer;
        // The sentinel, not null, marks "not computed", so an initializer that returns null is
        // still cached.
        this._value = UninitializedValue.INSTANCE;
        this.lock = this;
    }

    public Object getValue() {
        Object v1 = this._value;
        // Fast path: a read of the volatile field without locking once a value is set.
        if (v1 != UninitializedValue.INSTANCE) {
            return v1;
        } else {
            synchronized (this.lock) {
                Object v2 = this._value;
                // Checked again under the lock because another thread may have finished
                // initializing since the first read.
                if (v2 != UninitializedValue.INSTANCE) {
                    return v2;
                } else {
                    Function0 init = this.initializer;
                    // If invoke throws, _value keeps the sentinel and the initializer is kept, so
                    // the next call tries again.
                    v2 = init.invoke();
                    this._value = v2;
                    // Releasing the initializer frees whatever it captured; it is never needed
                    // again.
                    this.initializer = null;
                    return v2;
                }
            }
        }
    }

    @Override
    public String toString() {
        // Reading the field directly means toString never triggers initialization.
        return _value != UninitializedValue.INSTANCE ? String.valueOf(getValue())
                : "Lazy value not initialized yet.";
    }
}
