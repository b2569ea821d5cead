/*
 * Static helpers for argument checks: a null check that throws NullPointerException naming the
 * parameter, and a null-tolerant equality test.
 */
package checks;

import java.util.Objects;

public final class ParamChecks {
    private ParamChecks() {
    }

    public static void requireNotNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    public static boolean isEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
