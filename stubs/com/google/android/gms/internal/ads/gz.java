package com.google.android.gms.internal.ads;

// Stand-in for the ad SDK (Google Play services), which can't be had here: the listener that gets a loaded native ad.
public interface gz {
    void d(Kb nativeAd);
}
