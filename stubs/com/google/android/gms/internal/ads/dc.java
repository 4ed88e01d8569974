package com.google.android.gms.internal.ads;

import fragment.Fragment;

import java.util.HashMap;
import java.util.Map;

// Stand-in for the ad SDK (Google Play services), which can't be had here: the fragment store, by `who`.
public class dc {
    public final Map<String, Fragment> fragments = new HashMap<>();

    public Fragment d(String who) {
        return fragments.get(who);
    }
}
