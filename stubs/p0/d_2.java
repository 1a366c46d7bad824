// Stands in for AndroidX's ContentInfoCompat builder below API 31: it builds itself.
package p0;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

public class d_2 implements c_2 {
    public ClipData t;
    public int u;
    public Uri linkUri;
    public Bundle extras;

    @Override
    public void e(Uri linkUri) {
        this.linkUri = linkUri;
    }

    @Override
    public void setExtras(Bundle extras) {
        this.extras = extras;
    }

    @Override
    public Object build() {
        return this;
    }
}
