package com.google.android.gms.internal.ads;

// Stand-in for the ad SDK (Google Play services), which can't be had here: the source of an ad request's value.
public interface co {
    Object a() throws Exception;
}
