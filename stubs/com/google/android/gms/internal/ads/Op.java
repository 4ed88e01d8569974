package com.google.android.gms.internal.ads;

// Stand-in for the ad SDK (Google Play services), which can't be had here: a shared value.
public class Op {
    public static int a;
}
