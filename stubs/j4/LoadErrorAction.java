// Stands in for the media player engine's load error action.
package j4;

public class LoadErrorAction {
    public final int type;
    public final long retryDelayMs;

    public LoadErrorAction(int type, long retryDelayMs, boolean resetErrorCount) {
        this.type = type;
        this.retryDelayMs = retryDelayMs;
    }

    public boolean isRetry() {
        return type == 0 || type == 1;
    }
}
