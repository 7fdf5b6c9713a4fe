/*
 * Server-side Binder base that registers itself under a descriptor and routes every incoming
 * transaction to handleTransaction after the checks in onTransact. The base handleTransaction
 * throws a NullPointerException.
 */
package ipc.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class AidlStub extends Binder implements IInterface {

    public AidlStub(String descriptor) {
        // attachInterface makes queryLocalInterface return this object for the descriptor, and
        // makes getInterfaceDescriptor return the descriptor used by the check in onTransact.
        this.attachInterface(this, descriptor);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    public boolean handleTransaction(int code, Parcel data, Parcel reply, int flags) throws
            RemoteException {
        throw null;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws
            RemoteException {

        // System transactions go to Binder first; user codes must carry our descriptor
        if(code > IBinder.LAST_CALL_TRANSACTION){
            // A system code that Binder does not handle still falls through to handleTransaction.
            if(super.onTransact(code, data, reply, flags)){
                return true;
            }
        }else{
            // Throws SecurityException if the caller's interface token differs from this stub's
            // descriptor; on success it reads past the token, so handleTransaction sees only the
            // arguments.
            data.enforceInterface(this.getInterfaceDescriptor());
        }

        return handleTransaction(code, data, reply, flags);
    }

}
