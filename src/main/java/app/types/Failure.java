/*
 * Wraps a Throwable as the failure value kept inside Result, comparing two failures by their
 * exceptions.
 */
package app.types;

import java.io.Serializable;
import java.util.Objects;

public final class Failure implements Serializable {
    public final Throwable exception;

    public Failure(Throwable exception) {
        this.exception = exception;
    }

    @Override
    public boolean equals(Object other) {
        // Objects.equals lets two Failures with null exceptions compare equal.
        return other instanceof Failure && Objects.equals(this.exception, ((Failure) other).exception);
    }

    @Override
    public int hashCode() {
        // The hash is the exception's own, so Failures with equal exceptions hash alike.
        return this.exception.hashCode();
    }

    @Override
    public String toString() {
        return "Failure(" + this.exception + ')';
    }
}
