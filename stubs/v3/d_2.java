// Stands in for the media player engine's decoder counters.
package v3;

public class d_2 {
    public int g;
    public int e;
}
