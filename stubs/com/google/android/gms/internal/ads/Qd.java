package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

// Stand-in for the ad SDK (Google Play services), which can't be had here: the ad SDK's executor `f`; it runs each task at once.
public class Qd {
    public static Executor f = Runnable::run;
}
