/*
 * Client-side wrapper around a remote IBinder that builds request parcels stamped with the
 * interface descriptor and sends them in one of three modes: returning the reply, checking and
 * discarding the reply, or one-way. Each send method recycles the request parcel in finally, so a
 * caller gets a parcel from newRequestParcel, writes its arguments, and must not touch the parcel
 * after sending.
 */
package ipc.aidl;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class AidlProxy implements IInterface {

    public final IBinder     mRemote;

    public final String mDescriptor;

    public AidlProxy(IBinder remote, String descriptor) {
        this.mRemote = remote;
        mDescriptor = descriptor;
    }

    @Override
    public final IBinder asBinder() {
        return this.mRemote;
    }


    public final Parcel newRequestParcel() {
        Parcel data = Parcel.obtain();
        // The descriptor token lets the receiving side's enforceInterface check that the call is
        // meant for this interface.
        data.writeInterfaceToken(this.mDescriptor);
        return data;
    }

    /**
     * The caller owns the returned reply and must recycle it. On a RemoteException or
     * RuntimeException the reply is recycled before rethrowing.
     */
    public final Parcel transactWithReply(int code, Parcel data) throws
            RemoteException {
        Parcel _reply = Parcel.obtain();
        try {
            this.mRemote.transact(code, data, _reply, 0);
            // Rethrows any exception that the remote side wrote into the reply, before the caller
            // reads results from it.
            _reply.readException();
            return _reply;
        } catch (RemoteException | RuntimeException e) {
            _reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
    }

    public final void transact(int code, Parcel data) throws RemoteException {
        // The reply is needed only to surface remote exceptions, so both parcels are recycled in
        // finally whether the call succeeds or throws.
        Parcel _reply = Parcel.obtain();
        try {
            this.mRemote.transact(code, data, _reply, 0);
            _reply.readException();
        } finally {
            data.recycle();
            _reply.recycle();
        }
    }

    public final void transactOneway(int code, Parcel data) throws RemoteException {
        try {
            // FLAG_ONEWAY returns without waiting for the remote side; with no reply parcel,
            // exceptions thrown remotely are not seen here.
            this.mRemote.transact(code, data, null,
                    IBinder.FLAG_ONEWAY);
        } finally {
            data.recycle();
        }
    }

}
