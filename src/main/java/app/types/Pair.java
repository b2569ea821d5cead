/*
 * Immutable holder for two values of any types, with equality and hashing that accept null in
 * either slot.
 */
package app.types;

import java.io.Serializable;
import java.util.Objects;

public final class Pair<A, B> implements Serializable {
    public final A first;
    public final B second;

    /**
     * Arguments are cast unchecked, so a wrong type only shows up where a field is read as A or B.
     */
    public Pair(Object first, Object second) {
        this.first = (A) first;
        this.second = (B) second;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Pair)) return false;
        Pair that = (Pair) other;
        // Objects.equals treats two nulls as equal, so (null, x) equals (null, x).
        return Objects.equals(first, that.first)
                && Objects.equals(second, that.second);
    }

    @Override
    public int hashCode() {
        // Null counts as 0: hashes 1 and 2 give 31 * 1 + 2 = 33, and (null, null) gives 0.
        return 31 * (first == null ? 0 : first.hashCode()) +
                (second == null ? 0 : second.hashCode());
    }

    @Override
    public String toString() {
        return "(" + first + ", " + second + ")";
    }
}
