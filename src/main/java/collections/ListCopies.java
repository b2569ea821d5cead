/*
 * Copies any Iterable into a fresh ArrayList. SizeHints sizes it up front, so copying a Collection
 * needs no regrowth while adding.
 */
package collections;

import java.util.ArrayList;
import java.util.List;

public final class ListCopies {
    private ListCopies() {
    }

    /** A new list holding the elements in iteration order; later changes to either side don't affect the other. */
    public static List copyToList(Iterable items) {
        List copy = new ArrayList(SizeHints.estimateSize(items));
        for (Object item : items) {
            copy.add(item);
        }
        return copy;
    }
}
