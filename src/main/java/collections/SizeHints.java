/*
 * Gives list builders a starting capacity, since a plain Iterable can't report its size without
 * being walked.
 */
package collections;

import java.util.Collection;

public final class SizeHints {
    private SizeHints() {
    }

    /** The exact size of a Collection, else 10 as a starting capacity. */
    public static int estimateSize(Iterable items) {
        return items instanceof Collection ? ((Collection) items).size() : 10;
    }
}
