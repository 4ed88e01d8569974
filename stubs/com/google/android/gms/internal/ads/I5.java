package com.google.android.gms.internal.ads;

import android.os.Parcel;

// Stand-in for the ad SDK (Google Play services), which can't be had here: writes binder arguments.
public class I5 {
    public static void e(Parcel data, N7 value) {
        if (value == null) {
            data.writeInt(0);
        } else {
            data.writeInt(1);
            data.writeString(value.a);
        }
    }
}
