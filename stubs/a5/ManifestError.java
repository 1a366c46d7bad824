// Stands in for the media player engine's manifest exception.
package a5;

import java.io.IOException;

public class ManifestError extends IOException {
}
