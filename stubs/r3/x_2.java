// Stands in for the media player engine's holder of a player.
package r3;

public class x_2 {
    public g0_2 s;
}
