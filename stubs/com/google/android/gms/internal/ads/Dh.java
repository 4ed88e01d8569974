package com.google.android.gms.internal.ads;

// Stand-in for the ad SDK (Google Play services), which can't be had here: a task handed to the ad executor.
public interface Dh {
    void a();
}
