// Stands in for the media player engine's ISO 8601 timestamp parser.
package r3;

public class Iso8601Parser {
}
