// Stands in for a supplier interface of the app's bundled libraries.
package f7;

public interface h_2 {
    Object get();
}
