// Stands in for the media player engine's audio stream configuration.
package y3;

public class m_2 {
    public int e;
    public long j;
}
