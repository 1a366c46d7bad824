// Stands in for the HTTP client's call callback.
package ea;

import java.io.IOException;

public interface HttpCallback {
    void onFailure(HttpCall call, IOException exception);

    void onResponse(HttpCall call, HttpResponse response);
}
