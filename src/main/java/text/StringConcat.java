/*
 * Joins a prefix with an object through string concatenation, which never throws on a null value.
 */
package text;

public final class StringConcat {
    private StringConcat() {
    }

    /** prefix followed by value's string form ("null" for null). */
    public static String concat(String prefix, Object value) {
        return prefix + value;
    }
}
