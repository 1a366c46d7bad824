package app.playback.dash;

import android.media.MediaCodec;

import k4.DecoderInputBuffer;
import v3.FormatHolder;

/**
 * Always ready, never throws, skips nothing, and answers every read with fixed values.
 */
public final class EmptySampleStream implements SampleStream {
    @Override
    public final boolean isReady() {
        return true;
    }

    @Override
    public final int readData(DecoderInputBuffer buffer, FormatHolder formatHolder, int readFlags) {
        buffer.flags = MediaCodec.BUFFER_FLAG_END_OF_STREAM;
        return -4;
    }

    @Override
    public final void maybeThrowError() {
    }

    @Override
    public final int skipData(long positionUs) {
        return 0;
    }
}
