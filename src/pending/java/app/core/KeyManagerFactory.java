/*
 * Implements zzfue: zzb and zzc both report zzfty.class, and a(proto) wraps the given zzfud in a
 * new KeyManager.
 */
package app.core;

import com.google.android.gms.internal.ads.zzfty;
import com.google.android.gms.internal.ads.zzfud;
import com.google.android.gms.internal.ads.zzfue;

import java.util.logging.Logger;

public final class KeyManagerFactory implements zzfue {

    @Override
    public final Class<zzfty> zzb() {
        return zzfty.class;
    }

    @Override
    public final Object a(zzfud proto) {
        return new KeyManager(proto);
    }

    @Override
    public final Class<zzfty> zzc() {
        return zzfty.class;
    }

    static {
        Logger.getLogger(KeyManagerFactory.class.getName());
    }

}
