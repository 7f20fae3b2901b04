/*
 * Client side of a binder interface. Each call gets a parcel from createParcel, which already
 * carries descriptor as its interface token, writes its arguments into it, then hands it to
 * transact. transact sends the parcel one-way and recycles it, so the parcel must not be touched
 * after that call.
 */
package app.io.util;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public class RemoteProxy implements IInterface {

    public final IBinder binder;

    public final String descriptor;

    public RemoteProxy(IBinder binder, String descriptor) {
        this.binder = binder;
        this.descriptor = descriptor;
    }

    @Override
    public final IBinder asBinder() {
        return binder;
    }

    public final Parcel createParcel() {
        final Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(descriptor);
        return parcel;
    }

    /**
     * No reply parcel is used because FLAG_ONEWAY returns without waiting, and the finally block
     * recycles the parcel even when the send fails. Checked failures such as RemoteException are
     * rethrown unchecked.
     */
    public final void transact(int action, Parcel parcel) {
        try {
            try {
                binder.transact(action, parcel, null, IBinder.FLAG_ONEWAY);
            } finally {
                parcel.recycle();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at each call, so any throwable passes without a
        // throws clause.
        throw (T) thrown;
    }
}
