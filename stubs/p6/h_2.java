// Stands in for the task library's task.
package p6;

public interface h_2 {
    boolean isSuccessful();
}
