// Stands in for the media player engine's parser exception.
package r3;

import java.io.IOException;

public class ParseException extends IOException {
    public ParseException(String message) {
        super(message);
    }
}
