package com.google.android.gms.internal.ads;

// Stand-in for the ad SDK (Google Play services), which can't be had here: a channel holding its handler in `m`.
public class Kk {
    public Object m;
}
