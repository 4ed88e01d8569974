package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

// Stand-in for the ad SDK (Google Play services), which can't be had here: a holder of the executor `b`.
public class um {
    public final Executor b;

    public um(Executor b) {
        this.b = b;
    }
}
