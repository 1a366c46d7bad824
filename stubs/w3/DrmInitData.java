// Stands in for the media player engine's DRM init data.
package w3;

public class DrmInitData {
}
