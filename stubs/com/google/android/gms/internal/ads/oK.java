package com.google.android.gms.internal.ads;

import java.util.List;

// Stand-in for the ad SDK (Google Play services), which can't be had here: the builder of a media format.
public class oK {
    public String a;
    public String m;
    public int e;
    public String d;
    public int F;
    public List o;

    public void f(String mimeType) {
        m = mimeType;
    }
}
