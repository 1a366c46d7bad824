// Stands in for the paging library's terminal load state.
package w0;

public class TerminalState extends LoadState {
    public TerminalState(int priority) {
        super(priority);
    }
}
