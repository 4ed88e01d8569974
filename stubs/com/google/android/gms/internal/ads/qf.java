package com.google.android.gms.internal.ads;

// Stand-in for the ad SDK (Google Play services), which can't be had here: a listener told of a loaded HTML ad.
public interface qf {
    void s(String str, int i, String str2, boolean z);
}
