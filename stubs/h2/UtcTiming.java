// Stands in for the media player engine's DASH UtcTiming element.
package h2;

public class UtcTiming {
    public final String schemeIdUri;
    public final String value;

    public UtcTiming(String schemeIdUri, String value) {
        this.schemeIdUri = schemeIdUri;
        this.value = value;
    }
}
