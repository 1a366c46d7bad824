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
        FormatHolder holder = new FormatHolder();
        assertTrue(stream.isReady());
        assertEquals(-4, stream.readData(new DecoderInputBuffer(), holder, 0));
        assertEquals(4, holder.flags);
        assertEquals(0, stream.skipData(1000));
        stream.maybeThrowError();
    }
}
