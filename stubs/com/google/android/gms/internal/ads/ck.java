package com.google.android.gms.internal.ads;

// Stand-in for the ad SDK (Google Play services), which can't be had here: a method call: name `l` and arguments `m`.
public class ck {
    public final String l;
    public final Object m;

    public ck(String l, Object m) {
        this.l = l;
        this.m = m;
    }
}
