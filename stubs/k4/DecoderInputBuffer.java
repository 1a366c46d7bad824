// Stands in for the media player engine's decoder input buffer.
package k4;

public class DecoderInputBuffer {
    public int flags;
}
