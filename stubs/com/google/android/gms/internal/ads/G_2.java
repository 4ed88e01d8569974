package com.google.android.gms.internal.ads;

// Stand-in for the ad SDK (Google Play services), which can't be had here: an extractor output that makes track outputs.
public class G_2 {
    public a0_2 x(int id, int type) {
        return new a0_2(id, type);
    }
}
