// Stands in for the media player engine's DASH period.
package z4;

public class Period {
    public final long startMs;

    public Period(long startMs) {
        this.startMs = startMs;
    }
}
