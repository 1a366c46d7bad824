// Stands in for the media player engine's media metadata.
package r3;

public class y0_2 {
}
