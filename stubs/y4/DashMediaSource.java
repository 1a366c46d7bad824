// Stands in for the media player engine's DASH media source: the state that its manifest loads change.
package y4;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import app.dispatch.MediaSourceEventDispatcher;
import j4.LoadErrorHandlingPolicy;
import o5.DataSource;
import o5.Loader;
import o5.ParsingLoadable;
import z4.DashManifest;

public class DashMediaSource {
    public final LoadErrorHandlingPolicy loadErrorHandlingPolicy = new LoadErrorHandlingPolicy();
    public final MediaSourceEventDispatcher eventDispatcher = new MediaSourceEventDispatcher();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Object manifestLock = new Object();
    public final Loader loader = new Loader();
    public DataSource dataSource;
    public DashManifest manifest;
    public DashManifest processedManifest;
    public long expiredManifestPublishTimeMs = -9223372036854775807L;
    public int staleManifestReloadCount;
    public IOException fatalError;
    public boolean isDynamic = true;
    public long manifestLoadStartMs;
    public long manifestLoadEndMs;
    public Uri manifestUri;
    public long timeOffsetUs;
    public int periodIdOffset;

    public final Runnable refreshRunnable = () -> {
        Uri uri;
        synchronized (manifestLock) {
            uri = manifestUri;
        }
        loader.startLoading(new ParsingLoadable(dataSource, uri, 4, new MpdParser()), new ManifestCallback(this),
                loadErrorHandlingPolicy.getMinimumLoadableRetryCount(4));
    };

    public DashMediaSource(Uri manifestUri, DataSource dataSource) {
        this.manifestUri = manifestUri;
        this.dataSource = dataSource;
    }

    // No NTP server here: the local clock is kept.
    public void resolveUtcTiming() {
        processManifest(true);
    }

    // Building the timeline is the engine's; the manifest it published is kept.
    public void processManifest(boolean scheduleRefresh) {
        processedManifest = manifest;
    }
}
