// Stands in for the media player engine's DRM event handler.
package x6;

import v5.DrmEvent;

public interface EventHandler {
    void addListener(DrmEvent listener);
}
