// Stands in for the media player engine's listener event.
package p5;

public interface i_2 {
    void b(Object listener);
}
