package com.google.android.gms.internal.ads;

// Stand-in for the ad SDK (Google Play services), which can't be had here: a holder of a binder proxy in `d`.
public class dp {
    public Object d;
}
