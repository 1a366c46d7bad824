/*
 * Declares how a sample stream reports readiness, reads into a decoder buffer, skips data and
 * rethrows errors.
 */
package app.playback.dash;

import java.io.IOException;

import k4.DecoderInputBuffer;
import v3.FormatHolder;

public interface SampleStream {
    boolean isReady();

    int readData(DecoderInputBuffer buffer, FormatHolder formatHolder, int readFlags);

    void maybeThrowError() throws IOException;

    int skipData(long positionUs);
}
