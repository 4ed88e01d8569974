package com.google.android.gms.internal.ads;

// Stand-in for the ad SDK (Google Play services), which can't be had here: bytes read in order: `a` the data, `b` the position.
public class Fn {
    public final byte[] a;
    public int b;

    public Fn(byte[] a) {
        this.a = a;
    }

    public int o() {
        return a.length - b;
    }

    public int r() {
        int value = 0;
        for (int i = 0; i < 4; i++) {
            value = (value << 8) | w();
        }
        return value;
    }

    public int w() {
        return a[b++] & 0xFF;
    }
}
