/*
 * Holds the DataSpec of one load; the no-argument form leaves it null.
 */
package app.playback.dash;

import o5.DataSpec;

public final class LoadEventInfo {
    public final DataSpec dataSpec;

    public LoadEventInfo() {
        this.dataSpec = null;
    }

    public LoadEventInfo(DataSpec dataSpec) {
        this.dataSpec = dataSpec;
    }
}
