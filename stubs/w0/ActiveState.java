// Stands in for the paging library's active load state.
package w0;

public class ActiveState extends LoadState {
    public ActiveState(int priority) {
        super(priority);
    }
}
