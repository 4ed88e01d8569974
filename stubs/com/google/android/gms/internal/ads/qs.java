package com.google.android.gms.internal.ads;

// Stand-in for the ad SDK (Google Play services), which can't be had here: a task that kind 13 hands an event to a listener in.
public class qs implements Runnable {
    public final ij a;
    public final int kind;
    public final kJ c;

    public qs(ij a, int kind, kJ c) {
        this.a = a;
        this.kind = kind;
        this.c = c;
    }

    @Override
    public void run() {
        if (kind == 13) {
            c.a(a);
        }
    }
}
