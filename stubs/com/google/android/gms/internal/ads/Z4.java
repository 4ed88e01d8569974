package com.google.android.gms.internal.ads;

import java.util.concurrent.Callable;

// Stand-in for the ad SDK (Google Play services), which can't be had here: a request that asks its source for a value.
public class Z4 implements Callable<Object> {
    public final co a;
    public final int kind;

    public Z4(co a, int kind) {
        this.a = a;
        this.kind = kind;
    }

    @Override
    public Object call() throws Exception {
        return a.a();
    }
}
