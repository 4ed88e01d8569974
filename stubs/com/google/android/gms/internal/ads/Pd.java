package com.google.android.gms.internal.ads;

import concurrent.ListenableResult;

import futures.ResultFuture;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

// Stand-in for the ad SDK (Google Play services), which can't be had here: an executor of ad requests on one background thread.
public class Pd implements xz {
    private final Executor thread = Executors.newSingleThreadExecutor();

    @Override
    public void execute(Runnable command) {
        thread.execute(command);
    }

    // The outcome is the request's value, or the exception it threw.
    public ListenableResult b(Z4 request) {
        ResultFuture future = new ResultFuture();
        execute(() -> {
            try {
                future.set(request.call());
            } catch (Exception e) {
                future.set(e);
            }
        });
        return future;
    }
}
