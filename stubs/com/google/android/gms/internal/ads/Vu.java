package com.google.android.gms.internal.ads;

import java.util.Arrays;

// Stand-in for the ad SDK (Google Play services), which can't be had here: hands caption bytes to track outputs.
public class Vu {
    public static void v(long timeUs, Fn data, a0_2[] outputs) {
        byte[] sample = Arrays.copyOfRange(data.a, data.b, data.a.length);
        data.b = data.a.length;
        for (a0_2 output : outputs) {
            output.timeUs = timeUs;
            output.sample = sample;
        }
    }
}
