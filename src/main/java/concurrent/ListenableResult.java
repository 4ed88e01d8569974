package concurrent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * A value set once; each listener runs on its executor when the value is set, or at once when it
 * already is.
 */
public class ListenableResult {
    protected Object value;
    protected boolean done;
    private final List<Runnable> listeners = new ArrayList<>();

    public void addListener(Runnable listener, Executor executor) {
        synchronized (this) {
            if (!done) {
                // The listener is wrapped so complete() only has to run it, and the executor is
                // still used.
                listeners.add(() -> executor.execute(listener));
                return;
            }
        }
        // Runs outside the lock, so the executor never runs under this monitor.
        executor.execute(listener);
    }

    public synchronized Object get() {
        return value;
    }

    /**
     * done is set under the lock, so a later addListener runs its listener directly.
     */
    protected void complete(Object value) {
        synchronized (this) {
            this.value = value;
            done = true;
        }
        // Listeners run after the lock is released, and each one hands off to its executor.
        for (Runnable listener : listeners) {
            listener.run();
        }
        listeners.clear();
    }
}
