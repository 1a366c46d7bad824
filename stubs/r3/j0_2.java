// Stands in for the media player engine's format.
package r3;

public class j0_2 {
    public String D;
}
