package com.google.android.gms.internal.ads;

import java.util.Locale;

// Stand-in for the ad SDK (Google Play services), which can't be had here: ad info: `w`, `n0` and the ad format `b`.
public class ft {
    public String w;
    public String n0;
    public Object b;

    public static String a(Object format) {
        return format == null ? null : format.toString().toLowerCase(Locale.ROOT);
    }
}
