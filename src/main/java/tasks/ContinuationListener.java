package tasks;

import java.util.concurrent.Executor;

import support.DispatchCallback;

/**
 * Once the source task completes, kind 1 runs the continuation on the executor and completes
 * `result` with the outcome of the task it returns; kind 0 copies the source's outcome to
 * `result`.
 */
public class ContinuationListener {
    public final Executor executor;
    public final DispatchCallback continuation;
    public final TaskImpl result;
    public final int kind;

    public ContinuationListener(Executor executor, DispatchCallback continuation, TaskImpl result, int kind) {
        this.executor = executor;
        this.continuation = continuation;
        this.result = result;
        this.kind = kind;
    }

    /**
     * Always hops to executor, even for kind 0, so result is completed on that executor.
     */
    public void onComplete(TaskImpl source) {
        executor.execute(() -> {
            if (kind == 1) {
                TaskImpl next = continuation.then(source);
                // The returned task forwards its outcome to result through a kind 0 listener on
                // the same executor. Flushing at once covers a task that has already completed.
                next.listeners.add(new ContinuationListener(executor, null, result, 0));
                next.flushIfComplete();
            } else {
                result.complete(source.result, source.exception);
            }
        });
    }
}
