/*
 * Fans each load event out to the listeners added to one instance, in the order they were added,
 * and passes every argument unchanged to the matching Listener callback. Listeners are kept in a
 * CopyOnWriteArrayList, so each dispatch loop walks a snapshot. A listener added during a dispatch
 * misses that event, and no ConcurrentModificationException arises. A listener that throws stops
 * delivery to every listener after it.
 */
package app.dispatch;

import app.playback.dash.LoadEventInfo;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import r3.j0_2;

/**
 * Hands each load event to every listener added to it.
 */
public final class MediaSourceEventDispatcher {
    /**
     * Start, completion and cancellation share one argument list, while an error carries the
     * exception and a terminal flag instead.
     */
    public interface Listener {
        void onLoadStarted(LoadEventInfo info, int dataType, int trackType, j0_2 format, int reason, Object data, long startUs, long endUs);

        void onLoadCompleted(LoadEventInfo info, int dataType, int trackType, j0_2 format, int reason, Object data, long startUs, long endUs);

        void onLoadCanceled(LoadEventInfo info, int dataType, int trackType, j0_2 format, int reason, Object data, long startUs, long endUs);

        void onLoadError(LoadEventInfo info, int dataType, IOException error, boolean terminal);
    }

    private final List<Listener> listeners = new CopyOnWriteArrayList<>();

    /**
     * Duplicates are kept, so a listener added twice is called twice for each event.
     */
    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void loadStarted(LoadEventInfo info, int dataType, int trackType, j0_2 format, int reason, Object data, long startUs, long endUs) {
        for (Listener listener : listeners) {
            listener.onLoadStarted(info, dataType, trackType, format, reason, data, startUs, endUs);
        }
    }

    public void loadCompleted(LoadEventInfo info, int dataType, int trackType, j0_2 format, int reason, Object data, long startUs, long endUs) {
        for (Listener listener : listeners) {
            listener.onLoadCompleted(info, dataType, trackType, format, reason, data, startUs, endUs);
        }
    }

    public void loadCanceled(LoadEventInfo info, int dataType, int trackType, j0_2 format, int reason, Object data, long startUs, long endUs) {
        for (Listener listener : listeners) {
            listener.onLoadCanceled(info, dataType, trackType, format, reason, data, startUs, endUs);
        }
    }

    public void loadError(LoadEventInfo info, int dataType, IOException error, boolean terminal) {
        for (Listener listener : listeners) {
            listener.onLoadError(info, dataType, error, terminal);
        }
    }
}
