// Stands in for the media player engine's decoder scoring function.
package k4;

public interface z_2 {
    int c(Object decoder);
}
