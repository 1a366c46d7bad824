/*
 * Checks that EmptySampleStream is always ready, answers a read with -4 and sets the buffer's
 * flags to 4, skips nothing even when asked for 1000 µs, and raises no error.
 */
package app.playback.dash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import k4.DecoderInputBuffer;
import org.junit.Test;
import v3.FormatHolder;

public class EmptySampleStreamTest {
    @Test
    public void isReadyAndAnswersEveryReadWithEndOfStream() throws Exception {
        EmptySampleStream stream = new EmptySampleStream();
        DecoderInputBuffer buffer = new DecoderInputBuffer();
        assertTrue(stream.isReady());
        assertEquals(-4, stream.readData(buffer, new FormatHolder(), 0));
        assertEquals(4, buffer.flags);
        assertEquals(0, stream.skipData(1000));
        // The test passes only if this call throws nothing.
        stream.maybeThrowError();
    }
}
