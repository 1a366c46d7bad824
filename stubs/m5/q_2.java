// Stands in for a value of the media player engine that a supplier hands out.
package m5;

public class q_2 {
}
