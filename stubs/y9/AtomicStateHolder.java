// Stands in for the coroutines library's atomic state holder: it stores UnsetSentinel.VALUE in place of null.
package y9;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import z9.UnsetSentinel;

public class AtomicStateHolder {
    public static final AtomicReferenceFieldUpdater<AtomicStateHolder, Object> STATE =
            AtomicReferenceFieldUpdater.newUpdater(AtomicStateHolder.class, Object.class, "state");

    private volatile Object state;

    public AtomicStateHolder(Object initial) {
        this.state = initial == null ? UnsetSentinel.VALUE : initial;
    }

    public boolean compareAndSet(Object expect, Object update) {
        return STATE.compareAndSet(this, expect, update);
    }
}
