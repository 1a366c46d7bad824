// Stands in for the task library's completion listener.
package p6;

public interface c_2 {
    void a(h_2 task);
}
