// Stands in for the coroutines library's marker of an unset value.
package z9;

public final class UnsetSentinel {
    public static final UnsetSentinel VALUE = new UnsetSentinel();
}
