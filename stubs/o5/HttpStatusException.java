// Stands in for the media player engine's invalid HTTP response code exception.
package o5;

import java.io.IOException;

public class HttpStatusException extends IOException {
}
