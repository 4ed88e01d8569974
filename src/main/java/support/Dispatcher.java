package support;

import com.google.android.gms.internal.ads.ck;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import messaging.MethodCallHandler;

import plugin.MethodResult;

/**
 * Kind 21 answers every call with success(null). Kind 1 is a task queue whose handlers run on its
 * own background thread. Kind 18 is only a target.
 */
public class Dispatcher implements MethodCallHandler {
    public final int kind;
    public final ExecutorService queue;

    public Dispatcher(int kind) {
        this.kind = kind;
        // Only kind 1 gets an executor. For every other kind the queue is null, so code that
        // submits to it must check kind first.
        this.queue = kind == 1 ? Executors.newSingleThreadExecutor() : null;
    }

    @Override
    public void onMethodCall(ck call, MethodResult result) {
        // Kinds other than 21 never call result here.
        if (kind == 21) {
            result.success(null);
        }
    }
}
