// Stands in for AndroidX's ViewCompat: hands content to a view.
package p0;

import android.os.Build;
import android.view.ContentInfo;

import l.w_2;

public final class t0_2 {
    // Returns what the view did not take, null when it took all.
    public static Object j(w_2 view, Object content) {
        if (Build.VERSION.SDK_INT >= 31) {
            return view.performReceiveContent((ContentInfo) content);
        }
        return content;
    }
}
