// Stands in for the task library's continuation.
package p6;

public interface g {
    p_2 f(Object value);
}
