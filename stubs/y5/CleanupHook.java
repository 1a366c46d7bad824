// Stands in for the media player engine's release hook.
package y5;

public interface CleanupHook {
}
