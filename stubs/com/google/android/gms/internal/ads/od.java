package com.google.android.gms.internal.ads;

import messaging.BinaryMessenger;
import messaging.MessageCodec;

// Stand-in for the ad SDK (Google Play services), which can't be had here: a basic message channel; `n` is its codec.
public class od {
    public final BinaryMessenger messenger;
    public final String name;
    public final MessageCodec n;
    public final Object handler;
    public final int kind;
    public final boolean flag;

    public od(BinaryMessenger messenger, String name, MessageCodec n, Object handler, int kind, boolean flag) {
        this.messenger = messenger;
        this.name = name;
        this.n = n;
        this.handler = handler;
        this.kind = kind;
        this.flag = flag;
    }
}
