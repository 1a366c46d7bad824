// Stands in for the media player engine's loader callback.
package o5;

import java.io.IOException;

import j4.LoadErrorAction;

public interface LoadEventListener {
    void onLoadCanceled(Loadable loadable, long elapsedRealtimeMs, long loadDurationMs, boolean released);

    LoadErrorAction onLoadError(Loadable loadable, IOException error, int errorCount);

    void onLoadCompleted(Loadable loadable, long elapsedRealtimeMs, long loadDurationMs);
}
