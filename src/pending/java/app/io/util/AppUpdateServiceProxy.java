/*
 * Sends a startUpdate call to the app update service as one-way transaction 2. After the interface
 * token it writes the package name, the extras bundle and the callback binder.
 */
package app.io.util;

import android.os.Bundle;
import android.os.IBinder;

public final class AppUpdateServiceProxy extends RemoteProxy implements AppUpdateService {

    public AppUpdateServiceProxy(IBinder b) {
        super(b, "com.google.android.play.core.appupdate.protocol.IAppUpdateService");
    }

    @Override
    public final void startUpdate(String packageName, Bundle extras, AppUpdateCallback callback) {

        final var parcel = createParcel();
        parcel.writeString(packageName);
        ParcelUtils.writeBundle(parcel, extras);
        parcel.writeStrongBinder((IBinder) callback);
        transact(2, parcel);
    }
}
