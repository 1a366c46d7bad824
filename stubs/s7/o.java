// Stands in for a supplier interface of the app's bundled libraries.
package s7;

public interface o {
    Object get();
}
