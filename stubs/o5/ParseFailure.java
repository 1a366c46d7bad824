// Stands in for the media player engine's unrecognized input format exception.
package o5;

import java.io.IOException;

public class ParseFailure extends IOException {
}
