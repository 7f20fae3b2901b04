/*
 * Reads a strong binder from a parcel and wraps it as an object wrapper; the parcel is recycled,
 * so the caller must not reuse it.
 */
package gms.support;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.dynamic.IObjectWrapper;

public final class ObjectWrapperParcels {

    public static IObjectWrapper readObjectWrapper(Parcel parcel) {
        IBinder val = parcel.readStrongBinder();
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(val);
        parcel.recycle();
        return wrapper;
    }
}
