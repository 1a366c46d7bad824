// Stands in for the media player engine's DASH manifest parser.
package y4;

public class MpdParser {
}
