package com.google.android.gms.internal.ads;

// Stand-in for the ad SDK (Google Play services), which can't be had here: a receiver of a source and its data.
public interface zH {
    void a(yH source, dJ data);
}
