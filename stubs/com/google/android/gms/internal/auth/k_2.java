package com.google.android.gms.internal.auth;

import bridge.AdEventSink;

import nativead.NativeAdController;

// Stand-in for Google Play services, which can't be had here: the listener a native ad reports to.
public class k_2 {
    public final AdEventSink eventSink;
    public final NativeAdController controller;
    public final int kind;
    public final boolean flag;

    public k_2(AdEventSink eventSink, NativeAdController controller, int kind, boolean flag) {
        this.eventSink = eventSink;
        this.controller = controller;
        this.kind = kind;
        this.flag = flag;
    }
}
