// Stands in for what the media player engine's loader loads.
package o5;

public interface Loadable {
}
