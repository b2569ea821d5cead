/*
 * Holds the outcome of an operation as one value: a Failure means an error, anything else a
 * success. exceptionOrNull and toString tell the two apart with an instanceof check on that value.
 */
package app.types;

import java.io.Serializable;
import java.util.Objects;

public final class Result implements Serializable {
    public final Object value;

    public Result(Object value) {
        this.value = value;
    }

    /**
     * Static and given the raw value rather than a Result, returning the wrapped exception for a
     * Failure and null otherwise.
     */
    public static Throwable exceptionOrNull(Object value) {
        return (value instanceof app.types.Failure)
                ? ((app.types.Failure) value).exception
                : null;
    }

    @Override
    public boolean equals(Object other) {
        return (other instanceof Result)
                && Objects.equals(this.value, ((Result) other).value);
    }

    @Override
    public int hashCode() {
        // Null success values hash to 0.
        return value == null ? 0 : value.hashCode();
    }

    @Override
    public String toString() {
        // Result("x") prints Success(x), while a Result holding a Failure prints that Failure's
        // own text.
        return (value instanceof app.types.Failure)
                ? value.toString()
                : "Success(" + value + ')';
    }
}
