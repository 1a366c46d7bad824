// Stands in for the media player engine's default load error handling policy.
package j4;

public class LoadErrorHandlingPolicy {
    public int getMinimumLoadableRetryCount(int dataType) {
        return 3;
    }
}
