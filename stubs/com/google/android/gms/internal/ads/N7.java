package com.google.android.gms.internal.ads;

// Stand-in for the ad SDK (Google Play services), which can't be had here: an argument sent over the binder.
public class N7 {
    public String a;
}
