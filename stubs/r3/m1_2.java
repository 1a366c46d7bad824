// Stands in for the media player engine's playback error.
package r3;

public class m1_2 {
}
