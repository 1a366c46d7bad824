// Stands in for the paging library's load state.
package w0;

public class LoadState {
    public final int priority;

    public LoadState(int priority) {
        this.priority = priority;
    }
}
