// Stands in for the media player engine's logger.
package p5;

import android.util.Log;

public final class a_2 {
    public static void N(String tag, String message) {
        Log.w(tag, message);
    }
}
