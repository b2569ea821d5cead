/*
 * Singleton marker whose private constructor makes VALUE the only instance, so it can be compared
 * by identity.
 */
package defaults;

/** Marker for "no real target yet". */
public final class Placeholder {
    public static final Placeholder VALUE = new Placeholder();

    private Placeholder() {
    }
}
