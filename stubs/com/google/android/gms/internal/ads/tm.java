package com.google.android.gms.internal.ads;

import app.appset.AppSetHelper;

// Stand-in for the ad SDK (Google Play services), which can't be had here: the SDK's background task over an AppSetHelper's ad info; it does nothing here.
public class tm implements Runnable {
    public final AppSetHelper a;
    public final int kind;

    public tm(AppSetHelper a, int kind) {
        this.a = a;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
