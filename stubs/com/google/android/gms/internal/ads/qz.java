package com.google.android.gms.internal.ads;

// Stand-in for the ad SDK (Google Play services), which can't be had here: a callback that gets a value or a failure.
public interface qz {
    void h(Object value);

    void r(Throwable error);
}
