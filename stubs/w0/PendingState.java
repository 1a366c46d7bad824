// Stands in for the paging library's pending load state.
package w0;

public class PendingState extends LoadState {
    public PendingState(int priority) {
        super(priority);
    }
}
