/*
 * Receiving side of a binder interface. The constructor registers this object under the
 * descriptor. onTransact checks the interface token on user calls, then passes the code and data
 * to handleTransaction, which subclasses override.
 */
package app.io.util;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class ServiceStub extends Binder implements IInterface {

    public ServiceStub(String aidlInterface) {
        attachInterface(this, aidlInterface);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException {
        // Codes above IBinder.LAST_CALL_TRANSACTION are system transactions, so Binder gets them
        // first. On user codes, enforceInterface throws SecurityException when the token does not
        // match.
        if (code > 0x00FFFFFF) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            data.enforceInterface(getInterfaceDescriptor());
        }

        return handleTransaction(code, data);
    }

    public boolean handleTransaction(int code, Parcel data) {
        throw null;
    }
}
