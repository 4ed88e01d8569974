package com.google.android.gms.internal.ads;

// Stand-in for the ad SDK (Google Play services), which can't be had here: a loaded native ad: it keeps its listener and its response info.
public class Kb {
    public final Object responseInfo;
    public Object listener;

    public Kb(Object responseInfo) {
        this.responseInfo = responseInfo;
    }

    public void k(Object listener) {
        this.listener = listener;
    }

    public Object g() {
        return responseInfo;
    }
}
