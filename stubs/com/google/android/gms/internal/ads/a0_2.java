package com.google.android.gms.internal.ads;

// Stand-in for the ad SDK (Google Play services), which can't be had here: a track output: its format and the last sample it got.
public class a0_2 {
    public final int id;
    public final int type;
    public p_2 format;
    public long timeUs;
    public byte[] sample;

    public a0_2(int id, int type) {
        this.id = id;
        this.type = type;
    }

    public void e(p_2 format) {
        this.format = format;
    }
}
