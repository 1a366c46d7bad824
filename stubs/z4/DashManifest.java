// Stands in for the media player engine's DASH manifest.
package z4;

import android.net.Uri;

import java.util.List;

import h2.UtcTiming;

/**
 * Keeps five fields; the engine's manifest has more, such as durationMs.
 */
public class DashManifest {
    public final List<Period> periods;
    public final boolean dynamic;
    public final long publishTimeMs;
    public final Uri location;
    public final UtcTiming utcTiming;

    public DashManifest(List<Period> periods, boolean dynamic, long publishTimeMs, Uri location, UtcTiming utcTiming) {
        this.periods = periods;
        this.dynamic = dynamic;
        this.publishTimeMs = publishTimeMs;
        this.location = location;
        this.utcTiming = utcTiming;
    }

    public Period getPeriod(int index) {
        return periods.get(index);
    }
}
