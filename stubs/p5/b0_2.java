// Stands in for the media player engine's math utilities.
package p5;

public final class b0_2 {
    public static long i(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }
}
