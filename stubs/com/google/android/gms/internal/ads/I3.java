package com.google.android.gms.internal.ads;

// Stand-in for the ad SDK (Google Play services), which can't be had here: a load error.
public class I3 {
    public final String message;

    public I3(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
