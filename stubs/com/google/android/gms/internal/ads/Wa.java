package com.google.android.gms.internal.ads;

import android.os.RemoteException;

// Stand-in for the ad SDK (Google Play services), which can't be had here: the remote mediation listener.
public interface Wa {
    void N0(String error) throws RemoteException;

    void F2(String message, int code) throws RemoteException;

    void B(int code) throws RemoteException;
}
