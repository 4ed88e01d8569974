package com.google.android.gms.internal.ads;

// Stand-in for the ad SDK (Google Play services), which can't be had here: an ad error: code `b`, message `c`, domain `d`.
public class ln {
    public final int b;
    public final Object c;
    public final Object d;

    public ln(int b, Object c, Object d) {
        this.b = b;
        this.c = c;
        this.d = d;
    }

    public String e() {
        return d + " " + b + ": " + c;
    }
}
