/*
 * One shared empty list that callers can hand out instead of allocating new empty ones.
 */
package collections;

import java.util.Collections;
import java.util.List;

public final class EmptyItems {
    /** Shared empty list; it can't be changed. */
    public static final List INSTANCE = Collections.emptyList();

    private EmptyItems() {
    }
}
