// Stands in for the media player engine's manifest load callback of a DASH source: it hands each call to MediaSourceDelegate.
package y4;

import java.io.IOException;

import app.playback.dash.MediaSourceDelegate;
import j4.LoadErrorAction;
import o5.LoadEventListener;
import o5.Loadable;

/**
 * Each call goes to a new MediaSourceDelegate; the engine's own callback calls the DASH source's
 * methods directly.
 */
public class ManifestCallback implements LoadEventListener {
    private final DashMediaSource source;

    public ManifestCallback(DashMediaSource source) {
        this.source = source;
    }

    @Override
    public void onLoadCanceled(Loadable loadable, long elapsedRealtimeMs, long loadDurationMs, boolean released) {
        new MediaSourceDelegate(source).onLoadCanceled(loadable, elapsedRealtimeMs, loadDurationMs, released);
    }

    @Override
    public LoadErrorAction onLoadError(Loadable loadable, IOException error, int errorCount) {
        return new MediaSourceDelegate(source).onLoadError(loadable, error, errorCount);
    }

    @Override
    public void onLoadCompleted(Loadable loadable, long elapsedRealtimeMs, long loadDurationMs) {
        new MediaSourceDelegate(source).onLoadCompleted(loadable, elapsedRealtimeMs, loadDurationMs);
    }
}
