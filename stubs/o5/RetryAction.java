// Stands in for the media player engine's load error actions.
package o5;

import j4.LoadErrorAction;

public final class RetryAction {
    public static final LoadErrorAction DONT_RETRY = new LoadErrorAction(2, -9223372036854775807L, false);
}
