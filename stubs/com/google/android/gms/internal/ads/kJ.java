package com.google.android.gms.internal.ads;

// Stand-in for the ad SDK (Google Play services), which can't be had here: a listener of events.
public interface kJ {
    void a(ij event);
}
