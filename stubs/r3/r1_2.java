// Stands in for the media player engine's player listener.
package r3;

import java.util.List;

public interface r1_2 {
    default void onMediaMetadataChanged(y0_2 metadata) {
    }

    default void onTrackSelectionParametersChanged(m5.y_2 parameters) {
    }

    default void onCues(List cues) {
    }

    default void onCues(c5.c_2 cueGroup) {
    }

    default void onMetadata(l4.c_2 metadata) {
    }
}
