package com.google.android.gms.internal.ads;

// Stand-in for the ad SDK (Google Play services), which can't be had here: hands an outcome to its callback `a`.
public class ho {
    public final Vt a;
    public final int kind;

    public ho(Vt a, int kind) {
        this.a = a;
        this.kind = kind;
    }
}
