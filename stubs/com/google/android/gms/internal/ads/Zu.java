package com.google.android.gms.internal.ads;

// Stand-in for the ad SDK (Google Play services), which can't be had here: small helpers.
public class Zu {
    public static void o(Object value) {
    }

    public static String i(String a, String b, String c) {
        return a + b + c;
    }

    // Brightness.light is 1 and Brightness.dark 2; 0 means absent.
    public static int a(String name) {
        switch (name) {
            case "Brightness.light":
                return 1;
            case "Brightness.dark":
                return 2;
            default:
                throw new IllegalArgumentException("No such Brightness: " + name);
        }
    }
}
