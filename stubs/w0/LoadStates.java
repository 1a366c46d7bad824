// Stands in for the paging library's load states.
package w0;

public final class LoadStates {
    public static final LoadState INITIAL = new LoadState(0);
}
