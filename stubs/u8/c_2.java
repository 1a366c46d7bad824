// Stands in for AndroidX's committed input content and, on API 31 and later, its platform ContentInfo builder.
package u8;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

public class c_2 implements p0.c_2 {
    public Object t;
    private ContentInfo.Builder builder;

    public c_2(r0.g t) {
        this.t = t;
    }

    public c_2(ClipData clip, int source) {
        this.builder = new ContentInfo.Builder(clip, source);
    }

    @Override
    public void e(Uri linkUri) {
        builder.setLinkUri(linkUri);
    }

    @Override
    public void setExtras(Bundle extras) {
        builder.setExtras(extras);
    }

    @Override
    public Object build() {
        return builder.build();
    }
}
