/*
 * Request parcels are stamped with the interface token and sent synchronously, and an exception
 * the remote side wrote into the reply is rethrown here. Callers take a parcel from obtainParcel,
 * write their arguments, then pass it to transact, which recycles it.
 */
package binder;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Sends transactions to a remote binder under one interface descriptor.
 */
public class BaseProxy {
    public final IBinder remote;
    public final String descriptor;

    public BaseProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    public Parcel obtainParcel() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    public void transact(Parcel data, int code) {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
        } catch (RemoteException e) {
            // RemoteException is checked, so it is rethrown unchecked and transact declares no
            // throws.
            throw e.rethrowFromSystemServer();
        } finally {
            data.recycle();
            reply.recycle();
        }
    }
}
