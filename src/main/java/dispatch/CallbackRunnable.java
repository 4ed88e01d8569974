/*
 * Packs a target, a kind and a value so the call can run later as a Runnable; run casts the target
 * only for kind 1 and does nothing for any other kind.
 */
package dispatch;

import app.schema.LayoutCallbackRecord;

/**
 * Kind 1 hands `value` to the consumer of a LayoutCallbackRecord.
 */
public class CallbackRunnable implements Runnable {
    public final Object target;
    public final int kind;
    public final Object value;

    public CallbackRunnable(Object target, int kind, Object value) {
        this.target = target;
        this.kind = kind;
        this.value = value;
    }

    @Override
    public void run() {
        if (kind == 1) {
            ((LayoutCallbackRecord) target).consumer.accept(value);
        }
    }
}
