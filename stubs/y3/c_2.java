// Stands in for the media player engine's time-to-sample function.
package y3;

public interface c_2 {
    long k(long timeUs);
}
