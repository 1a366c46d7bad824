// Stands in for the media player engine's data spec: the URI that was asked for.
package o5;

import android.net.Uri;

public class DataSpec {
    public final Uri uri;

    public DataSpec(Uri uri) {
        this.uri = uri;
    }
}
