// Stands in for the media player engine's player.
package r3;

public class g0_2 {
    public y0_2 f0;
    public Object Q;
}
