// Stands in for the media player engine's data source: the URI it was last opened at.
package o5;

import android.net.Uri;

public class DataSource {
    public Uri uri;
}
