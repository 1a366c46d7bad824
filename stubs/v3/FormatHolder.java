// Stands in for the media player engine's format holder.
package v3;

public class FormatHolder {
}
