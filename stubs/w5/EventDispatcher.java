// Stands in for the media player engine's DRM event dispatcher: it keeps the listeners added to it.
package w5;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import v5.DrmEvent;

public class EventDispatcher {
    public final List<DrmEvent> listeners = new CopyOnWriteArrayList<>();

    public void addListener(DrmEvent listener) {
        listeners.add(listener);
    }
}
