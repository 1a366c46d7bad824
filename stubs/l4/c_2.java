// Stands in for the media player engine's metadata entries.
package l4;

public class c_2 {
}
