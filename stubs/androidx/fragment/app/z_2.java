// Stands in for an unchecked exception of AndroidX.
package androidx.fragment.app;

public class z_2 extends RuntimeException {
}
