// Stands in for the media player engine's logger.
package p5;

import android.util.Log;

public final class Log2 {
    public static void w(String tag, String message) {
        Log.w(tag, message);
    }

    public static void e(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
