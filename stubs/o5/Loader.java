// Stands in for the media player engine's loader: it keeps what it was handed; running loads is the engine's.
package o5;

public class Loader {
    public Loadable loadable;
    public LoadEventListener callback;

    public void startLoading(Loadable loadable, LoadEventListener callback, int minRetryCount) {
        this.loadable = loadable;
        this.callback = callback;
    }
}
