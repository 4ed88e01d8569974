package com.google.android.gms.internal.ads;

// Stand-in for the ad SDK (Google Play services), which can't be had here: a task that kind 22 runs the Dh of.
public class R4 implements Runnable {
    public final Dh a;
    public final int kind;

    public R4(Dh a, int kind) {
        this.a = a;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 22) {
            a.a();
        }
    }
}
