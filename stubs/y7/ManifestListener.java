// Stands in for the app's manifest download listener in its bundled libraries.
package y7;

import java.io.IOException;

import ea.HttpResponse;

public interface ManifestListener {
    void onManifestLoadError(IOException exception);

    void onManifestLoaded(HttpResponse response);
}
