/*
 * Single time source for interval checks; IntervalTimer reads it both when saving and when
 * comparing.
 */
package core;

public final class Clock {
    /**
     * Current wall-clock time in milliseconds.
     */
    public static long now() {
        return System.currentTimeMillis();
    }
}
