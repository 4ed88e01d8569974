package com.google.android.gms.internal.ads;

import android.os.Handler;

// Stand-in for the ad SDK (Google Play services), which can't be had here: a listener `b` with the Handler `a` of its thread.
public class jJ {
    public final Handler a;
    public final kJ b;

    public jJ(Handler a, kJ b) {
        this.a = a;
        this.b = b;
    }
}
