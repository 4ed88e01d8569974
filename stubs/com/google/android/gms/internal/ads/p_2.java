package com.google.android.gms.internal.ads;

import java.util.List;

// Stand-in for the ad SDK (Google Play services), which can't be had here: a media format: id `a`, MIME type `m`, and `e`, `d`, `G`, `p`.
public class p_2 {
    public final String a;
    public final String m;
    public final int e;
    public final String d;
    public final int G;
    public final List p;

    public p_2(oK builder) {
        a = builder.a;
        m = builder.m;
        e = builder.e;
        d = builder.d;
        G = builder.F;
        p = builder.o;
    }
}
