// Stands in for the media player engine's xs:dateTime parser.
package r3;

public class XsDateTimeParser {
}
