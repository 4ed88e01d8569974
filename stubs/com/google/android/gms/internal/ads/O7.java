package com.google.android.gms.internal.ads;

import android.os.IBinder;

import binder.BaseProxy;

// Stand-in for the ad SDK (Google Play services), which can't be had here: a binder proxy of the ad service.
public class O7 extends BaseProxy {
    public O7(IBinder remote) {
        super(remote, "O7");
    }
}
