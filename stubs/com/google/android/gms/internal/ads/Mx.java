package com.google.android.gms.internal.ads;

// Stand-in for the ad SDK (Google Play services), which can't be had here: gives what a source holds.
public class Mx {
    public static Object o(cy source) {
        return source;
    }
}
