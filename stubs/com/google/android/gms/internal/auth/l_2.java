package com.google.android.gms.internal.auth;

// Stand-in for Google Play services, which can't be had here: a null check.
public class l_2 {
    public static void g(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }
}
