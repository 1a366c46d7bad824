// Stands in for a value of the media player engine that a supplier hands out.
package r3;

public class i_2 {
}
