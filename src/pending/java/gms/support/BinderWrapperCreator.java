/*
 * Rebuilds BinderWrapper objects from parcels; newArray returns a BinderWrapper array of the given
 * size whose slots all start null.
 */
package gms.support;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.BinderWrapper;

public final class BinderWrapperCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new BinderWrapper(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return new BinderWrapper[size];
    }
}
