// Stands in for the task library's task that is already complete, with a result or a failure.
package p6;

public final class p_2 implements h_2 {
    public final Object result;
    public final Exception failure;

    public p_2(Object result, Exception failure) {
        this.result = result;
        this.failure = failure;
    }

    @Override
    public boolean isSuccessful() {
        return failure == null;
    }
}
