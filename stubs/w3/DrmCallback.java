// Stands in for the media player engine's DRM key callback.
package w3;

import java.util.UUID;

public interface DrmCallback {
    byte[] getKeyRequest(DrmInitData data);

    byte[] getKeyRequestData(UUID schemeUuid, KeyRequestParams requestParameters);
}
