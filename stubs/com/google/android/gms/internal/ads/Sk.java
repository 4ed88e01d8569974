package com.google.android.gms.internal.ads;

import java.util.Map;

// Stand-in for the ad SDK (Google Play services), which can't be had here: a message sender `b`.
public class Sk {
    public Sender b;

    public interface Sender {
        void b(Map message);
    }
}
