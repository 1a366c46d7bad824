// Stands in for the app's manifest download listener in its bundled libraries.
package y7;

import java.io.IOException;

import okhttp3.Response;

public interface ManifestListener {
    void onManifestLoadError(IOException exception);

    void onManifestLoaded(Response response);
}
