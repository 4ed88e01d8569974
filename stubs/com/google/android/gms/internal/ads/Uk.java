package com.google.android.gms.internal.ads;

// Stand-in for the ad SDK (Google Play services), which can't be had here: the listener told of a failed mediation load.
public interface Uk {
    void u(ln error);
}
