// Stands in for the media player engine's decoder selection utilities.
package k4;

import r3.j0_2;

public final class a0_2 {
    // The other MIME type a decoder may also accept for the format, else null.
    public static String b(j0_2 format) {
        if ("video/dolby-vision".equals(format.D)) {
            return "video/hevc";
        }
        if ("audio/eac3-joc".equals(format.D)) {
            return "audio/eac3";
        }
        return null;
    }
}
