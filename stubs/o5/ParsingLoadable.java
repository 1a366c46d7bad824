// Stands in for the media player engine's parsing loadable; the engine runs the load and sets the result.
package o5;

import android.net.Uri;

public class ParsingLoadable implements Loadable {
    public final DataSource dataSource;
    public final DataSpec dataSpec;
    public final int type;
    public final Object parser;
    public Object result;

    public ParsingLoadable(DataSource dataSource, Uri uri, int type, Object parser) {
        this.dataSource = dataSource;
        this.dataSpec = new DataSpec(uri);
        this.type = type;
        this.parser = parser;
    }
}
