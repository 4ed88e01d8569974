package tasks;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A task completes once, with a result or an exception, and then hands itself to each listener.
 */
public class TaskImpl {
    public final List<ContinuationListener> listeners = new CopyOnWriteArrayList<>();
    public volatile boolean complete;
    public Object result;
    public Exception exception;

    /**
     * result and exception are written before the volatile flag, so a thread that sees complete
     * also sees both.
     */
    public void complete(Object result, Exception exception) {
        this.result = result;
        this.exception = exception;
        complete = true;
        flushIfComplete();
    }

    /**
     * Runs each listener once, and only when the task has completed.
     */
    public void flushIfComplete() {
        if (complete) {
            for (ContinuationListener listener : listeners) {
                // remove returns true for one caller only, so concurrent flushes never run a
                // listener twice.
                if (listeners.remove(listener)) {
                    listener.onComplete(this);
                }
            }
        }
    }
}
