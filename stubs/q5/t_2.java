// Stands in for the media player engine's video frame release helper.
package q5;

public class t_2 {
    public long k;
    public long l;
}
