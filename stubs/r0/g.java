// Stands in for AndroidX's wrapper of the platform InputContentInfo.
package r0;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

public class g {
    /**
     * Works on API 25 and up only; AndroidX also has a fallback below that.
     */
    private final InputContentInfo info;

    public g(InputContentInfo info) {
        this.info = info;
    }

    public void q() {
        info.requestPermission();
    }

    public Object m() {
        return info;
    }

    public ClipDescription j() {
        return info.getDescription();
    }

    public Uri n() {
        return info.getContentUri();
    }

    public Uri t() {
        return info.getLinkUri();
    }
}
