// Stands in for the media player engine's DRM event listener.
package v5;

public interface DrmEvent {
}
