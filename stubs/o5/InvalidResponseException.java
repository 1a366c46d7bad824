// Stands in for the media player engine's data source exception with its error code.
package o5;

import java.io.IOException;

public class InvalidResponseException extends IOException {
    public static final int ERROR_CODE = 2008;

    public final int responseCode;

    public InvalidResponseException(int responseCode) {
        this.responseCode = responseCode;
    }
}
