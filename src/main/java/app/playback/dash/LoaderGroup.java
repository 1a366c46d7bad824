/*
 * Declares how a loader reports buffered and next-load positions and continues loading.
 */
package app.playback.dash;

public interface LoaderGroup {
    boolean isLoading();

    long getBufferedPositionUs();

    long getNextLoadPositionUs();

    boolean continueLoading(long positionUs);

    void reevaluateBuffer(long positionUs);
}
